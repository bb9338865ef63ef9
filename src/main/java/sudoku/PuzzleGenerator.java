package sudoku;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import sudoku.resources.Theme;

public class PuzzleGenerator {

  Board board;

  protected PuzzleGenerator(int level) {
    board = new Board();
    fill(level);
  }

  // true if board.cells[row][col] can be set to zero (empty/erase) because no other value fits there;
  // otherwise the cell is restored as fixed
  private boolean canRemoveCell(int row, int col, int num) {
    if (board.cells[row][col] == 0) {
      return false;
    }
    board.clear(row, col);
    for (int i = 1; i <= 9; i++) {
      if (i == num) {
        continue;
      }
      if (board.canPlace(row, col, i)) {
        // Puts the original digit back and marks it fixed, whatever its state was before.
        board.setFixed(row, col, num);
        return false;
      }
    }
    return true;
  }

  private void fill(int level) {
    if (level == 0) {
      int filled, row, tries;
      int[] rc = new int[10];
      int[] cc = new int[10];
      int[] bc = new int[10];
      do {
        board.reset();
        filled = 0;
        for (int i = 0; i < 10; i++) {
          rc[i] = 0;
          cc[i] = 0;
          bc[i] = 0;
        }
        // randomly fills the board with Theme.givenCount given
        // digits by calculations and random steps
        while (filled < Theme.givenCount) {
          row = Solver.randomInt(0, 8);
          // No row, column or box gets more than four random givens, which spreads the starting
          // digits out.
          if (rc[row] < 4) {
            tries = 0;
            do {
              int col = Solver.randomInt(0, 8);
              if (cc[col] < 4) {
                if (bc[Board.boxOf(row, col)] < 4) {
                  int i = 0;
                  do {
                    int n = Solver.randomInt(1, 9);
                    if (board.canPlace(row, col, n)) {
                      rc[row]++;
                      cc[col]++;
                      bc[Board.boxOf(row, col)]++;
                      board.setFixed(row, col, n);
                      filled++;
                      break;
                    }
                  } while (++i < 10);
                  break;
                }
              }
            } while (++tries < 10);
          }
        }
        // so long we do not have a sure fired solution for the board with this given digits, we try again and again
        // till we create one
      } while (!new Solver(board).hasSolution());

      // we get a solution of the board filled only by given digits, we make the solution internal
      // so that we can start work to make it a puzzle
      board = new Solver(board).solve();
      int cleared = 0;
      for (int i = 0; i < 10; i++) {
        rc[i] = 9;
        cc[i] = 9;
        bc[i] = 9;
      }
      // now, from the finished board, remove random cells whose value is forced, keeping more than 3
      // values in each row, column and box, until enough are cleared or a few passes remove nothing
      int toClear = 81 - Theme.givenCount; // number of cells to be made empty to create the puzzle
      // idlePasses counts passes in a row that removed nothing and resets on each removal; three
      // such passes stop the loop.
      for (int idlePasses = 0; cleared < toClear; idlePasses++) {
        if (idlePasses == 3) {
          break;
        }
        for (int c = 0; c < 9; c++) {
          for (int r = 0; r < 9; r++) {
            int randomRow = Solver.randomInt(0, 8);
            int randomCol = Solver.randomInt(0, 8);
            if (rc[randomRow] > 3 && cc[randomCol] > 3) {
              if (bc[Board.boxOf(randomRow, randomCol)] > 3) {
                if (canRemoveCell(randomRow, randomCol, board.cells[randomRow][randomCol])) {
                  board.clear(randomRow, randomCol);
                  rc[randomRow]--;
                  cc[randomCol]--;
                  bc[Board.boxOf(randomRow, randomCol)]--;
                  cleared++;
                  idlePasses = 0;
                }
              }
            }
          }
        }
      }
      // A last ordered sweep removes any forced cells the random passes missed, still keeping more
      // than three per row, column and box.
      for (int r = 0; r < 9; r++) {
        for (int c = 0; c < 9; c++) {
          if (rc[r] > 3 && cc[c] > 3) {
            if (bc[Board.boxOf(r, c)] > 3) {
              if (canRemoveCell(r, c, board.cells[r][c])) {
                board.clear(r, c);
                rc[r]--;
                cc[c]--;
                bc[Board.boxOf(r, c)]--;
              }
            }
          }
        }
      }
      for (int r = 0; r < 9; r++) {
        for (int c = 0; c < 9; c++) {
          if (board.cells[r][c] != 0) {
            // Cleared cells lost their fixed mark, so re-marking the nonzero ones leaves exactly
            // the remaining digits as givens.
            board.fixed[r][c] = true; // the remaining cells become the givens
          }
        }
      }
    } else {
      // For level n the puzzle's rating must fall in ratingBounds[n-1] up to but not including
      // ratingBounds[n]; level 2 gives 5700..5799.
      int[] ratingBounds = new int[] { 0, 5700, 5800, 40000 };
      if (level < 0) {
        level = 1;
      }
      if (level > 3) {
        level = 3;
      }
      Application app = new Application();

      // Levels below 1 become 1 and above 3 become 3, so the index is always 0..2.
      int minRating = ratingBounds[level - 1];
      int maxRating = ratingBounds[level];
      String[] batch = new String[] { "", "", "", "", "", };
      String str = null, puzzle = "";
      int attempts = 1;
      int n;
      do {
        if (attempts++ >= 9999999) { // give up after too many attempts
          puzzle = batch[0]; // fall back to the first puzzle of the last batch
          break;
        }
        batch = app.store.fetch(new Date().getTime(), 5, 0);
        n = 0;
        boolean found = false;
        while (n < 5) {
          str = batch[n];
          // Newlines are stripped only for parsing; the stored string keeps them, and the reader
          // below skips them.
          str = str.replace("\n", "").trim();
          int rating = app.store.parse(str);
          if (rating >= minRating && rating < maxRating) {
            found = true;
            break;
          }
          n++;
        }
        if (found) {
          puzzle = batch[n];
          break; // ends loop
        }
      } while (true);
      int pos = 0, digit;
      board.reset();
      for (int row = 0; row < 9; row++) {
        for (int col = 0; col < 9;) {
          // Skips at most one newline before each cell character; the string must hold 81 cell
          // characters in row order.
          if (puzzle.charAt(pos) == '\n') {
            pos++;
          }
          if (puzzle.charAt(pos) == '.') {
            digit = 0;
          } else {
            digit = puzzle.charAt(pos) - '0';
          }
          if (digit != 0) {
            board.setFixed(row, col, digit);
          }
          col++;
          pos++;
        }
      }

    }
  }

  public PuzzleGenerator() {
  }

  public static boolean openInBrowser(String url) {
    String os = System.getProperty("os.name");
    os = os.toLowerCase();
    Runtime rt = Runtime.getRuntime();
    try {
      if (os.indexOf("win") >= 0) {
        String shell;
        if (os.indexOf("98") >= 0) {
          shell = "command.exe";
        } else {
          shell = "cmd.exe";
        }
        String cmd[] = new String[4];
        cmd[0] = shell;
        cmd[1] = "/C";
        cmd[2] = "start";
        cmd[3] = url;
        rt.exec(cmd);
      } else if (os.indexOf("mac") >= 0) {
        rt.exec("open " + url);
      } else {
        String browsers[] = { "epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx" };
        StringBuffer cmd = new StringBuffer();
        // the address is passed as the shell's first positional parameter, never parsed as shell code
        for (int i = 0; i < browsers.length; i++) {
          // Each browser is tried in turn with ||, stopping at the first that starts.
          cmd.append((i == 0 ? "" : " || ") + browsers[i] + " \"$1\" ");
        }
        Process p = rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", url });
        // A browser that starts keeps running or ends well; the shell ends at once with an error
        // when none of them could be started.
        if (p.waitFor(1, TimeUnit.SECONDS) && p.exitValue() != 0) {
          return false;
        }
      }
    } catch (Exception e) {
      return false;
    }
    return true;
  }
}
