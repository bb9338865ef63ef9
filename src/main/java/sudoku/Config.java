package sudoku;

/**
 * Created by Application; it holds no settings yet.
 */
final class Config {
}
