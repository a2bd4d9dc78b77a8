/*
 * Drives an automatic combine loop and finds the nearest gem the player may pick up. Callers set
 * active and call check() repeatedly on the shared instance. Each unlocked call sends at most one
 * packet: first the combine panel's item list, then, on a later call, a menu packet, with a 300 ms
 * lock after each send. The loop ends when the selected stack drops below 7 or the next-lower item
 * reaches 99.
 */
package unnamed;

import main.AppState;

public class ItemCalc {
    /**
     * pending is true between sending the item list and sending the menu packet, which makes check
     * alternate between the two sends.
     */
    private boolean pending = false,
            locked;
    /**
     * check unlocks only once more than lockMillis ms have passed since lastMark.
     */
    private long lastMark = 0,
            lockMillis = 0;

    public boolean active = false;

    public static boolean flagOne,
            flagTwo;

    public static long timeA,
            timeB;

    /**
     * Euclidean distance: (0,0) to (3,4) gives 5.0.
     */
    public static double distance(int x1, int y1, int x2, int y2) {
        return Math.sqrt((x1 - x2)
                * (x1 - x2) +
                (y1 - y2) *
                        (y1 - y2));
    }

    /**
     * Returns the smaller axis gap rather than a true distance: (0,0) and (3,10) give 3.
     */
    private static int minDelta(int x1, int y1, int x2, int y2) {
        int dX = Math.abs(x1 - x2);
        int dY = Math.abs(y1 - y2);

        return dX < dY ? dX : dY;
    }

    /**
     * Starts from the first gem and keeps any later gem with a smaller minDelta that is owned by
     * the player or unowned (ownerId -1) and whose template id is outside 342 to 345. Returns null
     * if the list is empty, the first entry is null, or the final pick belongs to someone else.
     */
    public static Gem findGem() {
        if (MapScreen.gems.size() > 0) {
            Gem resource = (Gem) MapScreen.gems.elementAt(0);

            if (resource != null) {
                Gem closest = resource;

                int playerX = Player.current().x;
                int playerY = Player.current().y;

                int delta = minDelta(
                        playerX,
                        playerY,
                        closest.x,
                        closest.y
                );

                for (int m = 0; m <
                        MapScreen.gems.size(); m++) {
                    Gem target =
                            (Gem) MapScreen.gems.elementAt(m);

                    if (target != null) {
                        if (target.template.id < 342 || target.template.id > 345) {
                            boolean selected = target.ownerId == Player.current().id
                                    || target.ownerId == -1;

                            int dx = minDelta(
                                    Player.current().x,
                                    Player.current().y,
                                    target.x,
                                    target.y
                            );

                            // The strict comparison keeps the earlier gem on ties.
                            if (selected && dx < delta) {
                                delta = dx;
                                closest = target;
                            }
                        }
                    }
                }

                if (closest.ownerId == Player.current().id
                        || closest.ownerId == -1) {
                    return closest;
                }
            }
        }

        return null;
    }

    private static ItemCalc instance;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static ItemCalc getInstance() {
        ItemCalc result;

        if ((result = ItemCalc.instance) == null) {
            ItemCalc.instance = result =
                    new ItemCalc();
        }

        return result;
    }

    // the argument is ignored; the lock always lasts 300 ms
    private void markTime(long time) {
        this.locked = true;
        this.lastMark = System.currentTimeMillis();
        this.lockMillis = 300;
    }

    /**
     * Returns the first non-null bag slot whose template id equals value, or null if there is
     * none.
     */
    private static Slot findAt(int value) {
        for (int i = 0; i <
                Player.current().bag.length; i++) {
            Slot slot;

            if ((slot = Player.current().bag[i]) != null) {
                if (slot.template.id == value) {
                    return slot;
                }
            }
        }

        return null;
    }

    public void check() {
        if (this.locked) {
            if (System.currentTimeMillis() - this.lastMark > this.lockMillis) {
                this.locked = false;
            }
        }

        if (!this.locked && this.active) {
            // The bag slot matching the first combine panel entry's template id supplies the
            // quantity.
            Slot selectedItem = findAt(((Slot) AppState.combinePanel.items.elementAt(0)).template.id),
                    targetItem = null;

            if (selectedItem != null) {
                short id = selectedItem.template.id;

                // The target has the template id one lower, so a selected id of 20 looks up 19.
                // With id 14 there is no target, and the 99 cap never applies.
                if (id != 14) {
                    targetItem = findAt(id - 1);
                }
            }

            if (selectedItem != null && selectedItem.quantity >= 7 && !this.pending) {
                // The loop stops once the target stack already holds 99 or more.
                if (targetItem != null && targetItem.quantity >= 99) {
                    this.active = false;

                    MapScreen.notifier
                            .showMessage("Đủ x99 rồi", 0);
                    return;
                }

                MenuPackets.sendGuiIds(AppState.combinePanel.items);

                this.pending = true;

                this.markTime(300);
                return;
            }

            // A missing item or fewer than 7 ends the loop and clears pending.
            if (selectedItem != null) {
                if (selectedItem.quantity < 7) {
                    this.active = false;
                    this.pending = false;

                    MapScreen.notifier
                            .showMessage("Không đủ ngọc rồng", 0);
                }
            } else {
                this.active = false;
                this.pending = false;

                MapScreen.notifier.showMessage("Không đủ ngọc rồng", 0);
            }

            // Reached on a later call after the lock expired, with pending still set and at least
            // 7 items. After this send the next cycle starts again with the item list.
            if (this.pending) {
                MenuPackets.sendMenu((short) 21, (byte) 0);

                this.pending = false;

                this.markTime(300);
            }
        }
    }
}
