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
    int val = 0;
    if (board.cells[row][col] == 0) {
      return false;
    }
    board.clear(row, col);
    for (int i = 1; i <= 9; i++) {
      val = i;
      if (val == num) {
        continue;
      }
      if (board.canPlace(row, col, val)) {
        // Puts the original digit back and marks it fixed, whatever its state was before.
        board.setFixed(row, col, num);
        return false;
      }
    }
    return true;
  }

  private void fill(int level) {
    if (level == 0) {
      int solverDivLen, filled, rand, tries;
      PuzzleGenerator g = this;
      solverDivLen = Theme.cellSize;
      int[] rc = new int[10];
      int[] cc = new int[10];
      int[] bc = new int[10];
      do {
        g.board.reset();
        filled = 0;
        for (int i = 0; i < 10; i++) {
          rc[i] = 0;
          cc[i] = 0;
          bc[i] = 0;
        }
        // randomly fills the board with solverDivLen number of given
        // digits by calculations and random steps
        while (filled < solverDivLen) {
          rand = Solver.randomInt(0, 8);
          // No row, column or box gets more than four random givens, which spreads the starting
          // digits out.
          if (rc[rand] < 4) {
            tries = 0;
            do {
              int col = Solver.randomInt(0, 8);
              if (cc[col] < 4) {
                if (bc[Board.boxOf(rand, col)] < 4) {
                  int i = 0;
                  do {
                    int n = Solver.randomInt(1, 9);
                    if (g.board.canPlace(rand, col, n)) {
                      rc[rand]++;
                      cc[col]++;
                      bc[Board.boxOf(rand, col)]++;
                      g.board.setFixed(rand, col, n);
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
      } while (!new Solver(g.board).hasSolution());

      // we get a solution of the board filled only by given digits, we make the solution internal
      // so that we can start work to make it a puzzle
      g.board = new Solver(g.board).solve();
      int blk = 0;
      final int row = 0;
      final int col = 1;
      final int box = 2;
      boolean[][][] gone = new boolean[3][10][10];
      for (int i = 0; i < 10; i++) {
        rc[i] = 9;
        cc[i] = 9;
        bc[i] = 9;
        for (int j = 0; j < 10; j++) {
          gone[row][i][j] = false;
          gone[col][i][j] = false;
          gone[box][i][j] = false;
        }
      }
      // now, from the finished board, remove random cells whose value is forced, keeping more than 3
      // values in each row, column and box, until enough are cleared or a few passes remove nothing
      int toClear = 81 - Theme.cellSize; // number of cells to be made empty to create the puzzle
      // d counts passes in a row that removed nothing and resets on each removal; three such
      // passes stop the loop.
      for (int d = 0; blk < toClear; d++) {
        if (d == 3) {
          break;
        }
        for (int c = 0; c < 9; c++) {
          for (int r = 0; r < 9; r++) {
            int rR = Solver.randomInt(0, 8);
            int cc_rand = Solver.randomInt(0, 8);
            if (rc[rR] > 3 && cc[cc_rand] > 3) {
              if (bc[Board.boxOf(rR, cc_rand)] > 3) {
                if (g.canRemoveCell(rR, cc_rand, g.board.cells[rR][cc_rand])) {
                  g.board.clear(rR, cc_rand);
                  rc[rR]--;
                  cc[cc_rand]--;
                  bc[Board.boxOf(rR, cc_rand)]--;
                  blk++;
                  d = 0;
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
              if (g.canRemoveCell(r, c, g.board.cells[r][c])) {
                g.board.clear(r, c);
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
          if (g.board.cells[r][c] != 0) {
            // Cleared cells lost their fixed mark, so re-marking the nonzero ones leaves exactly
            // the remaining digits as givens.
            g.board.fixed[r][c] = true; // the remaining cells become the givens
          }
        }
      }
    } else {
      Date d;
      int val1, val2;
      val1 = 5700;
      val2 = 5800;
      int l = 1;
      final int fourS = val1;
      final int sixS = val2;
      final int eighS = 40000;
      // For level n the puzzle's parsed value must fall in multiPlier[n-1] up to but not including
      // multiPlier[n]; level 2 gives 5700..5799.
      int[] multiPlier = new int[] { 0, fourS, sixS, eighS };
      if (level < 0) {
        level = 1;
      }
      if (level > 3) {
        level = 3;
      }
      Application ui = new Application();

      // Levels below 1 become 1 and above 3 become 3, so the index is always 0..2.
      l = multiPlier[level - 1];
      val2 = multiPlier[level];
      val1 = l;
      d = new Date();
      l = (int) d.getTime();
      String[] netPools = new String[] { new String(), new String(), new String(), new String(), new String(), };
      String str = null, puzzle = "";
      int j = 1;
      do {
        if (j++ >= 9999999) { // give up after too many attempts
          puzzle = netPools[0]; // fall back to the first puzzle of the last batch
          break;
        }
        d = new Date();
        long lDate = d.getTime();
        netPools = ui.store.fetch(lDate, 5, 0);
        l = 0;
        boolean found = false;
        while (l < 5) {
          str = netPools[l];
          // Newlines are stripped only for parsing; the stored string keeps them, and the reader
          // below skips them.
          str = str.replace("\n", "").trim();
          lDate = ui.store.parse(str);
          if (lDate >= val1 && lDate < val2) {
            found = true;
            break;
          }
          l++;
        }
        if (found) {
          puzzle = netPools[l];
          break; // ends loop
        }
      } while (true);
      val1 = 0;
      board.reset();
      for (int p = 0; p < 9; p++) {
        for (l = 0; l < 9;) {
          // Skips at most one newline before each cell character; the string must hold 81 cell
          // characters in row order.
          if (puzzle.charAt(val1) == '\n') {
            val1++;
          }
          if (puzzle.charAt(val1) == '.') {
            val2 = 0;
          } else {
            val2 = puzzle.charAt(val1) - '0';
          }
          if (val2 != 0) {
            board.setFixed(p, l, val2);
          }
          l++;
          val1++;
        }
      }

    }
  }

  public PuzzleGenerator() {
  }

  public static boolean openInBrowser(String a) {
    String os = System.getProperty("os.name");
    os = os.toLowerCase();
    Runtime rt = Runtime.getRuntime();
    try {
      if (os.indexOf("win") >= 0) {
        String x;
        if (os.indexOf("98") >= 0) {
          x = "command.exe";
        } else {
          x = "cmd.exe";
        }
        String cmd[] = new String[4];
        cmd[0] = x;
        cmd[1] = "/C";
        cmd[2] = "start";
        cmd[3] = a;
        rt.exec(cmd);
      } else if (os.indexOf("mac") >= 0) {
        rt.exec("open " + a);
      } else {
        String browsers[] = { "epiphany", "firefox", "mozilla", "konqueror", "netscape", "opera", "links", "lynx" };
        StringBuffer cmd = new StringBuffer();
        // the address is passed as the shell's first positional parameter, never parsed as shell code
        for (int i = 0; i < browsers.length; i++) {
          // Each browser is tried in turn with ||, stopping at the first that starts.
          cmd.append((i == 0 ? "" : " || ") + browsers[i] + " \"$1\" ");
        }
        Process p = rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", a });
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
