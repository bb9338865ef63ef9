/*
 * Runs the desktop game through its real main method and checks it end to end on the Swing event
 * thread. start finds the showing SMain frame and caches its board, clock and status label, and
 * close disposes that frame. Tests act through helpers: type sends key events straight to a cell,
 * click presses a main-window button without waiting, answer polls for a dialog and presses its
 * button, and waitFor polls a condition on the event thread. Messages are looked up by index in
 * Localizer, so the checks follow the chosen language rather than fixed text.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sudoku.Puzzle;
import sudoku.resources.Localizer;
import sudoku.resources.Theme;

class SMainTest {

    private SMain main;
    private BoardPanel board;
    private ElapsedClockLabel clock;
    /**
     * The status line: the label inside the TimerPanel that is not the clock. If there are
     * several, the last one found wins.
     */
    private JLabel status;

    @BeforeEach
    void start() throws Exception {
        // Localizer keeps its language globally, so each test starts from language 0.
        Localizer.setLanguage(0);
        // main runs on the event thread, and the search below is queued after it, so the search
        // runs once main has returned.
        SwingUtilities.invokeAndWait(() -> SMain.main(new String[0]));
        onEdt(() -> {
            // Frame.getFrames can also list frames disposed by earlier tests, so only an SMain
            // that is showing is taken.
            for (Frame f : Frame.getFrames())
                if (f instanceof SMain && f.isShowing())
                    main = (SMain) f;
            board = find(main.getContentPane(), BoardPanel.class).get(0);
            clock = find(main.getContentPane(), ElapsedClockLabel.class).get(0);
            for (JLabel l : find(find(main.getContentPane(), TimerPanel.class).get(0), JLabel.class))
                if (!(l instanceof ElapsedClockLabel))
                    status = l;
            return null;
        });
    }

    @AfterEach
    void close() throws Exception {
        // The language is reset again after disposing, because the language test switches it.
        SwingUtilities.invokeAndWait(() -> main.dispose());
        Localizer.setLanguage(0);
    }

    /**
     * Depth-first: each match is added before the matches nested inside it, so get(0) is the first
     * match in pre-order. Swing components are Containers, so the search reaches into nested
     * panels.
     */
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

    /**
     * Runs the task synchronously on the event thread and returns its value. A checked exception
     * from the task is carried back and rethrown on the calling thread. Errors such as failed
     * assertions are not caught here; invokeAndWait wraps them in InvocationTargetException, so
     * the test still fails.
     */
    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null)
            throw failure.get();
        return result.get();
    }

    static void waitFor(Callable<Boolean> condition, String what) throws Exception {
        // Polls every 20 ms for up to 10 seconds, evaluating the condition on the event thread
        // each time. A timeout surfaces as a failed assertion that names what was awaited.
        long end = System.currentTimeMillis() + 10000;
        while (!onEdt(condition)) {
            assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first button in pre-order whose trimmed text equals the given text, or null if
     * there is none. Buttons with null text are skipped.
     */
    static AbstractButton button(Container c, String text) {
        for (AbstractButton b : find(c, AbstractButton.class))
            if (b.getText() != null && b.getText().trim().equals(text))
                return b;
        return null;
    }

    /** Clicks a button of the main window, which may open a modal dialog. */
    void click(String text) throws Exception {
        // The lookup runs on the event thread, but the click is only queued. A modal dialog opened
        // by doClick would otherwise block invokeAndWait until it closed, and the test could never
        // answer it.
        AbstractButton b = onEdt(() -> button(main, text));
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Waits for a showing dialog with the button, clicks it, and returns the dialog. */
    static JDialog answer(String text) throws Exception {
        // Each poll scans every window. If several showing dialogs carry the button, the last one
        // listed is kept. The dialog is returned after the click so callers can read its title or
        // press more buttons in it.
        AtomicReference<JDialog> dialog = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && button((JDialog) w, text) != null)
                    dialog.set((JDialog) w);
            return dialog.get() != null;
        }, "a dialog with " + text);
        SwingUtilities.invokeAndWait(() -> button(dialog.get(), text).doClick());
        return dialog.get();
    }

    static String yes() {
        // Option-pane buttons take their labels from the look and feel, not from Localizer, so Yes
        // is looked up in UIManager.
        return UIManager.getString("OptionPane.yesButtonText");
    }

    void type(int row, int col, char ch) throws Exception {
        onEdt(() -> {
            // Events go straight to the cell through dispatchEvent, bypassing focus, in the
            // pressed, typed, released order of a real keystroke.
            CellField cell = board.cells[row][col];
            int code = KeyEvent.getExtendedKeyCodeForChar(ch);
            long t = System.currentTimeMillis();
            cell.dispatchEvent(new KeyEvent(cell, KeyEvent.KEY_PRESSED, t, 0, code, ch));
            // A KEY_TYPED event must carry VK_UNDEFINED as its key code; the KeyEvent constructor
            // rejects any other code.
            cell.dispatchEvent(new KeyEvent(cell, KeyEvent.KEY_TYPED, t, 0, KeyEvent.VK_UNDEFINED, ch));
            cell.dispatchEvent(new KeyEvent(cell, KeyEvent.KEY_RELEASED, t, 0, code, ch));
            return null;
        });
    }

    String status() throws Exception {
        return onEdt(status::getText);
    }

    /** The solution of the board's givens, worked out on a copy. */
    int[][] solution() throws Exception {
        // Only fixed cells are copied into a fresh Puzzle, so digits the player has typed cannot
        // steer or block the solve. The test fails if the givens have no solution.
        return onEdt(() -> {
            Puzzle copy = new Puzzle();
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++)
                    if (board.board.isFixed(r, c))
                        copy.setFixed(r, c, board.board.getCells()[r][c]);
            assertTrue(copy.solve());
            return copy.getCells();
        });
    }

    /** Only the shown digits are in the givens' colour, and there are enough of them. */
    static void assertGeneratedPuzzle(BoardPanel board) {
        // Every non-blank cell must have the givens' colour. The count must run from 17, the
        // fewest givens a uniquely solvable Sudoku can have, up to 80, so at least one cell is
        // left to play.
        int givens = 0;
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++)
                if (!board.cells[r][c].getText().isEmpty()) {
                    givens++;
                    assertEquals(Theme.primaryColor, board.cells[r][c].getBackground());
                }
        assertTrue(givens >= 17 && givens < 81, givens + " givens");
    }

    @Test
    void startShowsAGeneratedPuzzleAndTheClockCounts() throws Exception {
        onEdt(() -> {
            assertEquals(Localizer.getMessage(0), main.getTitle());
            assertEquals(Localizer.getMessage(1), status.getText());
            assertGeneratedPuzzle(board);
            assertTrue(clock.timer.isRunning());
            return null;
        });
        // The clock must read 00:00:01 within the ten-second wait, which shows the timer ticks and
        // updates the label.
        waitFor(() -> clock.getText().equals("00:00:01"), "the clock to count");
    }

    @Test
    void typedDigitsArePlacedRefusedOrErased() throws Exception {
        int[][] solution = solution();
        int row = -1, col = -1, givenRow = -1, givenCol = -1;
        // The row-major scan keeps the last fixed cell and the last free cell it meets.
        for (int i = 0; i < 81; i++)
            if (board.board.isFixed(i / 9, i % 9)) {
                givenRow = i / 9;
                givenCol = i % 9;
            } else {
                row = i / 9;
                col = i % 9;
            }
        char digit = (char) ('0' + solution[row][col]);
        // Positions in the status text are one-based: cell (8,7) reads "[9,8]".
        String at = "[" + (row + 1) + "," + (col + 1) + "]";
        type(row, col, digit);
        assertEquals(Localizer.getMessage(12) + " " + digit + " " + Localizer.getMessage(13) + " " + at, status());
        assertEquals(String.valueOf(digit), board.cells[row][col].getText());

        // the same digit again clashes with itself in its row
        type(row, col, digit);
        assertEquals(Localizer.getMessage(14) + " " + digit + " " + Localizer.getMessage(15) + " " + at, status());

        // A given refuses any key, and the status names its position between messages 10 and 11.
        type(givenRow, givenCol, '5');
        assertEquals(Localizer.getMessage(10) + " [" + (givenRow + 1) + "," + (givenCol + 1) + "] "
                + Localizer.getMessage(11), status());

        // A non-digit character leaves the status as message 9 alone.
        type(row, col, 'x');
        assertEquals(Localizer.getMessage(9), status());

        // Backspace empties both the field and the model cell. The same digit is then accepted
        // again, so clearing also released it from the row, column and box checks.
        type(row, col, '\b');
        assertEquals("", board.cells[row][col].getText());
        assertEquals(0, board.board.getCells()[row][col]);
        type(row, col, digit);
        assertEquals(String.valueOf(digit), board.cells[row][col].getText());
    }

    @Test
    void fillingTheLastCellFinishesThePuzzle() throws Exception {
        int[][] solution = solution();
        // Each blank field gets its solution digit in row-major order, and the last one completes
        // the grid.
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++)
                if (board.cells[r][c].getText().isEmpty())
                    type(r, c, (char) ('0' + solution[r][c]));
        onEdt(() -> {
            // After completion the status is message 5, cells are locked, the clock stops, button
            // 23 is disabled and button 21 stays enabled.
            assertEquals(Localizer.getMessage(5), status.getText());
            assertFalse(board.cells[0][0].isEditable());
            assertFalse(clock.timer.isRunning());
            assertFalse(button(main, Localizer.getMessage(23)).isEnabled());
            assertTrue(button(main, Localizer.getMessage(21)).isEnabled());
            return null;
        });
    }

    @Test
    void seeSolutionAsksThenFillsTheBoard() throws Exception {
        // Declining with No must leave the game untouched: status message 1, clock running, cells
        // editable.
        click(Localizer.getMessage(23));
        answer(UIManager.getString("OptionPane.noButtonText"));
        assertEquals(Localizer.getMessage(1), status());
        assertTrue(onEdt(() -> clock.timer.isRunning() && board.cells[0][0].isEditable()));

        // The solution comes from the givens before the board is filled, and is compared cell by
        // cell afterwards.
        int[][] solution = solution();
        click(Localizer.getMessage(23));
        answer(yes());
        // The status is polled because the answer and what follows it may still be pending on the
        // event thread.
        waitFor(() -> status.getText().equals(Localizer.getMessage(7)), "message 7");
        onEdt(() -> {
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++)
                    assertEquals(String.valueOf(solution[r][c]), board.cells[r][c].getText());
            assertFalse(clock.timer.isRunning());
            return null;
        });
    }

    /** New Game, Custom, OK: the board is cleared for givens typed by hand. */
    void newCustomGame() throws Exception {
        // Button 21 asks for confirmation. Yes opens a second dialog, where button 19 is pressed
        // and then button 17 in that same dialog. Message 4 marks the board as ready for entry.
        click(Localizer.getMessage(21));
        answer(yes());
        JDialog dialog = answer(Localizer.getMessage(19));
        SwingUtilities.invokeAndWait(() -> button(dialog, Localizer.getMessage(17)).doClick());
        waitFor(() -> status.getText().equals(Localizer.getMessage(4)), "message 4");
    }

    @Test
    void customGameIsSavedOrCancelled() throws Exception {
        newCustomGame();
        onEdt(() -> {
            // A custom board starts with the clock reset to zero and stopped, and every field
            // empty.
            assertEquals("00:00:00", clock.getText());
            assertFalse(clock.timer.isRunning());
            for (int r = 0; r < 9; r++)
                for (int c = 0; c < 9; c++)
                    assertEquals("", board.cells[r][c].getText());
            return null;
        });
        // row 1 holds 1 to 8 and column 9 a 9 lower down: no solution
        for (int c = 0; c < 8; c++)
            type(0, c, (char) ('1' + c));
        type(4, 8, '9');
        onEdt(() -> {
            // Digits typed in this mode become givens and take the givens' colour.
            assertTrue(board.board.isFixed(0, 7) && board.board.isFixed(4, 8));
            assertEquals(Theme.primaryColor, board.cells[4][8].getBackground());
            return null;
        });
        // Button 27 ends entry and starts play, shown by message 1 and a running clock.
        click(Localizer.getMessage(27));
        waitFor(() -> status.getText().equals(Localizer.getMessage(1)) && clock.timer.isRunning(), "play");

        click(Localizer.getMessage(23));
        answer(yes());
        // For this unsolvable board, the solution request yields message 8 instead of 7. The
        // givens stay, free cells stay editable and the clock keeps running, so play continues.
        waitFor(() -> status.getText().equals(Localizer.getMessage(8)), "message 8");
        onEdt(() -> {
            assertEquals("9", board.cells[4][8].getText());
            assertTrue(board.cells[1][0].isEditable() && clock.timer.isRunning());
            return null;
        });
        // 5 is legal at row 2, column 1: the 5 in row 1 sits in column 5, outside that column and
        // that box.
        type(1, 0, '5');
        assertEquals("5", board.cells[1][0].getText());

        newCustomGame();
        // Button 29 leaves custom entry and deals a random puzzle with at least 17 givens, and the
        // New Game button shows again.
        click(Localizer.getMessage(29));
        waitFor(() -> status.getText().equals(Localizer.getMessage(1)), "a random puzzle");
        onEdt(() -> {
            int givens = 0;
            for (int i = 0; i < 81; i++)
                if (board.board.isFixed(i / 9, i % 9))
                    givens++;
            assertTrue(givens >= 17, givens + " givens");
            assertTrue(button(main, Localizer.getMessage(21)).isShowing());
            return null;
        });
    }

    @Test
    void languageChangeReachesTitleButtonsAndDialogs() throws Exception {
        // The press is synchronous, so the new status can be read at once.
        SwingUtilities.invokeAndWait(() -> button(main, Localizer.languageNames[1]).doClick());
        assertEquals("Idioma Alterado", status());
        // The buttons are polled because their new labels appear only later.
        waitFor(() -> button(main, "Novo Jogo") != null, "the buttons repainted");
        onEdt(() -> {
            assertEquals("Sudoku Jogo e Solucionador", main.getTitle());
            assertEquals("Criar Novo Jogo", button(main, "Novo Jogo").getToolTipText());
            return null;
        });
        click("Novo Jogo");
        // No is found by its look-and-feel text, which Localizer does not change, while the
        // dialog's title follows the chosen language.
        JDialog confirm = answer(UIManager.getString("OptionPane.noButtonText"));
        assertEquals("Confirmação", confirm.getTitle());
    }

    @Test
    void aboutShowsTheCreditsAndCloses() throws Exception {
        List<Throwable> thrown = new ArrayList<>();
        // Exceptions on the event thread go to the default uncaught-exception handler, so one is
        // installed to collect them and the previous one is restored in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            click(Localizer.getMessage(25));
            // Pressing button 31 closes the About dialog. answer still returns the dialog, so its
            // panel can be read.
            JDialog about = answer(Localizer.getMessage(31));
            assertTrue(about instanceof AboutDialog);
            List<Object> lines = new ArrayList<>(find(about.getContentPane(), AboutPanel.class).get(0).lines);
            // The panel's lines must equal the About text split at each newline, in order.
            assertEquals(List.of((Object[]) Localizer.getAboutText().split("\n")), lines);
            waitFor(() -> !about.isShowing(), "About to close");
            // An empty task flushes the event queue, so any exception raised while closing reaches
            // the handler before the list is checked.
            onEdt(() -> null);
            assertEquals(List.of(), thrown);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    void creditsWarnWhenNoBrowserStarts() throws Exception {
        // The test is skipped when any listed browser is executable on PATH, because the click
        // would then start it instead of failing.
        for (String dir : System.getenv("PATH").split(File.pathSeparator))
            for (String b : new String[] { "epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx" })
                assumeFalse(new File(dir, b).canExecute(), b + " would start");
        click(Localizer.getMessage(25));
        AtomicReference<AboutPanel> credits = new AtomicReference<>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof AboutDialog && w.isShowing())
                    credits.set(find(((AboutDialog) w).getContentPane(), AboutPanel.class).get(0));
            return credits.get() != null;
        }, "About");
        // The click is queued rather than waited for, because the error dialog it opens is modal.
        SwingUtilities.invokeLater(() -> credits.get().dispatchEvent(
                new MouseEvent(credits.get(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 50, 50, 1, false)));
        // With no browser found, an error dialog titled "Browser Error" followed by a newline
        // appears. Its OK is pressed, then About is closed with button 31.
        assertEquals("Browser Error\n", answer(UIManager.getString("OptionPane.okButtonText")).getTitle());
        answer(Localizer.getMessage(31));
    }
}
