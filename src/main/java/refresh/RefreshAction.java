package refresh;

import data.DataController;

/** One refresh of a data controller, run on its worker. */
public final class RefreshAction implements Runnable {
    public final int kind;
    public final DataController controller;

    public RefreshAction(int kind, DataController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.refreshes++;
    }
}
