package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sudoku.resources.Localizer;
import sudoku.resources.Theme;

class SMainTest {

    private SMain main;

    @BeforeEach
    void start() throws Exception {
        Localizer.setLanguage(0);
        SwingUtilities.invokeAndWait(() -> SMain.main(new String[0]));
        for (Frame f : Frame.getFrames())
            if (f instanceof SMain && f.isShowing())
                main = (SMain) f;
    }

    @AfterEach
    void close() throws Exception {
        SwingUtilities.invokeAndWait(() -> main.dispose());
    }

    static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child))
                found.add(type.cast(child));
            if (child instanceof Container)
                found.addAll(find((Container) child, type));
        }
        return found;
    }

    @Test
    void startShowsAGeneratedPuzzleAndRunsTheClock() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(Localizer.getMessage(0), main.getTitle());
            BoardPanel board = find(main.getContentPane(), BoardPanel.class).get(0);
            int givens = 0;
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++)
                    if (!board.cells[r][c].getText().isEmpty()) {
                        givens++;
                        assertEquals(Theme.primaryColor, board.cells[r][c].getBackground());
                    }
            assertTrue(givens >= 17 && givens < 81, givens + " givens");
            TimerPanel status = find(main.getContentPane(), TimerPanel.class).get(0);
            assertTrue(find(status, ElapsedClockLabel.class).get(0).timer.isRunning());
            List<String> texts = new ArrayList<>();
            for (JLabel l : find(status, JLabel.class))
                texts.add(l.getText());
            assertTrue(texts.contains(Localizer.getMessage(1)), texts.toString());
        });
    }
}
