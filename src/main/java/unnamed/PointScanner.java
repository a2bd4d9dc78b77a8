/*
 * Runs a background loop that, while running is set, finds the scene item of cell type 77 nearest
 * to the current player and has the player track it. Items are skipped if null, of kind 2, or
 * outside x 0..world.width or below y 0. Any exception ends the loop silently.
 */
package unnamed;

public final class PointScanner
        extends Thread {
    private static int FRAME_MS = 600;
    public static volatile boolean running;

    private static double distance(Blip item) {
        int dx = Player.current().x - item.x;
        int dy = Player.current().y - item.y;
        return Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public final void run() {
        try {
            while (running) {
                // Waits 1 ms between scans when world.pending is nonzero, otherwise 50 ms.
                int pause = world.pending != 0 ? 1 : 50;
                Blip best = null;
                for (int index = 0; index < scene.items.size(); ++index) {
                    Blip candidate;
                    // Takes the first eligible item only as a starting point, so the second pass
                    // has a distance to beat.
                    if ((candidate = (Blip) scene.items.elementAt(index)) == null || candidate.cell.type != 77 || candidate.x < 0 || candidate.x > world.width || candidate.y < 0 || candidate.kind == 2) continue;
                    best = candidate;
                    break;
                }
                if (best != null) {
                    for (int index = 0; index < scene.items.size(); ++index) {
                        Blip other;
                        if ((other = (Blip) scene.items.elementAt(index)) == null || other.cell.type != 77) continue;
                        if (other.x < 0) continue;
                        if (other.x > world.width) continue;
                        if (other.y < 0) continue;
                        // The strict comparison keeps the earlier item on ties.
                        if (other.kind == 2 || PointScanner.distance(other) >= PointScanner.distance(best)) continue;
                        best = other;
                    }
                }
                if (best != null) {
                    Player.current().track(best);
                    scene.refresh();
                    // Together with the sleep below, a cycle with a target lasts FRAME_MS in
                    // total, for example 599 + 1 ms.
                    Thread.sleep(FRAME_MS - pause);
                }
                Thread.sleep(pause);
            }
        } catch (Exception exception) {
        }
    }
}
