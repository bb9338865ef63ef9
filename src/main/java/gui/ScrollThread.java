package gui;

/**
* Moves About dialog text.
* This is an animation thread to draw the scrolling 
* text in the About dialog.
*/
final class ScrollThread extends Thread {

    /**
     * This flag is written by the event thread and read by the animation loop, so it is volatile
     * for the loop to see a stop request.
     */
    private volatile boolean running;

    /** The last time thread's run loop sent a screen refresh. */
    private long lastFrameTime;

    private AboutPanel panel;

    //-------------------------------------------------------------------------

    ScrollThread(AboutPanel parent) {
        super("About box animation thread");
        running = true;
        panel = parent;
        // Lowest priority, so the animation does not compete with the user interface.
        setPriority(Thread.MIN_PRIORITY);
    }

    //-------------------------------------------------------------------------

    /** Request the animation thread to stop. */
    public final void stopScrolling() {
        running = false;
    } 

    //-------------------------------------------------------------------------

    @Override
    public final void run() {
        while (running) {
            // Move the window of visible lines down
            // by 2 pixel for each time the thread does its run loop.
            panel.scrollY += 2;
            // Starting at -60 and stepping by 2, scrollY reaches 0 after 30 frames, so the loop
            // ends there.
            if(panel.scrollY == 0) 
                running = false;
 
            // Limit the scroll rate to one frame per 75 ms.
            if (lastFrameTime != 0) {
                // If a frame took longer than 75 ms, the sleep time is negative. Thread.sleep then
                // throws, the exception is swallowed, and the frame is not delayed.
                final long millisDelta = System.currentTimeMillis() - lastFrameTime;
                try {
                    Thread.sleep(75 - millisDelta);
                }
                catch (Exception e) {
                }
            }
            lastFrameTime = System.currentTimeMillis();
 
            // Repaint only the text area.
            int col =
                (panel.getWidth() / 2) - panel.textWidth;
            // The width is twice textWidth, centered on the panel middle, and covers the text area
            // drawn by paintComponent.
            int width = panel.textWidth << 1;
            int top =
                AboutPanel.topMargin;
            int height =
                panel.getHeight() - AboutPanel.topMargin - AboutPanel.bottomMargin;
            panel.repaint(col, top, width, height);
        }
        return;
    } 

} // class ScrollThread
