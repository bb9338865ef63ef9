/*
 * Holds a PuzzleSource as store and builds a Config when constructed.
 */
package sudoku;

public final class Application {

  PuzzleSource store = new PuzzleSource();

  public Application() {
    new Config();
  }
}
