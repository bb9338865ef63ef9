package sudoku.resources;

import java.awt.Color;

/**
 * Cores e configurações de aparência usadas
 * 
 */
public final class Theme 
{
	// Cores diversas
	public static Color primaryColor = new Color( 51, 153, 255 );
	public static Color highlightColor = new Color( 255, 209, 209);
	/**
	 * Number of givens the Easy generator places at random before it solves the board and
	 * clears cells from the solution.
	 */
	public static int givenCount = 28;
	
	// é Java Web Start ?
	private static boolean webStart = false; 
	
	/**
	 * @return Retorna se é webstart
	 */
	public static boolean isWebStart() 
	{
		return webStart;
	}
	/**
	 * @param _isWebStart Define se é webstart
	 */
	public static void setWebStart(boolean _isWebStart) 
	{
		// Set only after the main window is already visible, so anything built before that reads
		// false.
		webStart = _isWebStart;
	}
}
