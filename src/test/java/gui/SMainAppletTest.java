/*
 * Drives the applet form of the game in a plain JFrame that stands in for a browser, with a
 * dynamic-proxy AppletContext and a hand-written AppletStub. The context records each status
 * string the applet shows, so the test can check both what is drawn and what the host is told.
 * init and start run on the event thread through SMainTest.onEdt. Afterwards the board must hold a
 * generated puzzle, some label must show message 1, and the last status must be message 0.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

/**
 * Applet, AppletStub and AppletContext are deprecated for removal, so those warnings are silenced
 * for the whole class.
 */
@SuppressWarnings("removal")
class SMainAppletTest {

    @Test
    void appletStartsWithAGeneratedPuzzle() throws Exception {
        // Messages are compared through Localizer, so the language is pinned to index 0 before
        // anything reads them.
        Localizer.setLanguage(0);
        List<Object> shown = new ArrayList<>();
        // The host's part: a context that takes status strings, and a stub that hands it on.
        AppletContext context = (AppletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { AppletContext.class }, (proxy, method, args) -> {
                    // Only showStatus is recorded. Every call returns null, which suits void and
                    // object-returning methods, but a method with a primitive return type would
                    // throw NullPointerException through the proxy.
                    if (method.getName().equals("showStatus"))
                        shown.add(args[0]);
                    return null;
                });
        AppletStub stub = new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return null; }
            public AppletContext getAppletContext() { return context; }
            public void appletResize(int width, int height) {}
        };
        JFrame host = new JFrame();
        SMainApplet applet = new SMainApplet();
        try {
            SMainTest.onEdt(() -> {
                // The stub is set before init, so any call the applet makes to getParameter or
                // getAppletContext during init is answered by the stub.
                applet.setStub(stub);
                host.add(applet);
                host.setSize(330, 420);
                host.setVisible(true);
                applet.init();
                applet.start();
                SMainTest.assertGeneratedPuzzle(SMainTest.find(applet.getContentPane(), BoardPanel.class).get(0));
                List<String> texts = new ArrayList<>();
                for (JLabel l : SMainTest.find(applet.getContentPane(), JLabel.class))
                    texts.add(l.getText());
                assertTrue(texts.contains(Localizer.getMessage(1)), texts.toString());
                // The last status the host received, not the first, must be message 0.
                assertEquals(Localizer.getMessage(0), shown.get(shown.size() - 1));
                return null;
            });
        } finally {
            SwingUtilities.invokeAndWait(host::dispose);
            // The web-start flag is set through a static call, so it is reset here to keep it from
            // carrying into later tests in the same JVM.
            Theme.setWebStart(false);
        }
    }
}
