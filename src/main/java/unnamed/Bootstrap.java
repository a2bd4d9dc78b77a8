/*
 * Builds the string table that Registry uses and starts the application. The table's contents
 * depend on AppState.ready, AppState.alt and Settings.mode. Startup creates and initializes a
 * Launcher, runs the loader, then shows and starts the window.
 */
package unnamed;

import main.AppState;

public final class Bootstrap {
   private static Bootstrap instance;

   /**
    * The instance is created on the first call and reused by every later call.
    */
   public static Bootstrap getInstance() {
      if (instance == null) {
         instance = new Bootstrap();
      }

      return instance;
   }

   public static void initTables() {
      String[] strings;
      int lastIndex;
      String lastValue;
      // Before AppState.ready is set, the table holds four entries. Afterwards it holds two, and
      // the second entry depends on Settings.mode: 0 selects seventh, and any other value selects
      // eighth.
      if (!AppState.ready) {
         strings = new String[]{Strings.first, Strings.second, Strings.third, Strings.fourth};
         lastIndex = 3;
         lastValue = Strings.fourth;
      } else {
         strings = new String[]{AppState.alt ? Strings.first : Strings.second, Settings.mode == 0 ? Strings.seventh : Strings.eighth};
         lastIndex = 1;
         lastValue = Settings.mode == 0 ? Strings.seventh : Strings.eighth;
      }

      // the last slot of the table depends on the branch taken above
      strings[lastIndex] = lastValue;
      Registry.table = strings;
   }

   public static void main(String[] args) {
      start();
   }

   public static void start() {
      Launcher.create().init();
      AppState.loader.load();
      AppState.window.show();
      AppState.window.start();
   }
}
