/*
 * Holds every user-visible string in a table indexed first by language, then by message number,
 * and serves them through static methods for the current language. A static initializer fills the
 * table once, so lookups work as soon as the class loads. setLanguage changes one shared index
 * that takes effect on the next getMessage call, so callers must fetch strings again and repaint
 * to show the change. Index 0 is English, 1 Portuguese and 2 Esperanto, in the same order as
 * languageNames. The about text and the version label are built from these messages plus fixed
 * author and website fields.
 */
package sudoku.resources;

public final class Localizer 
{
	/**
	 * Its length sizes the table's first dimension and bounds setLanguage, so a new language needs
	 * both a name here and its own block of messages below.
	 */
	public static final String[] languageNames = { "English", "Português", "Esperanto" }; 
	/**
	 * Shared by all callers with no synchronization; it starts at 0, which is English.
	 */
	private static int languageIndex = 0;

	private static String version = "1.9"; 
	private static String authorName = "Maria Exemplo"; 
	private static String authorEmail = "author@sudoku.example";
	private static String websiteUrl = "http://www.sudoku.example/sudoku"; 

	// Guarda todas as mensagens (strings) localizadas
	private static String[][] messages = new String[languageNames.length][50];

	// Acessa as mensagens localizadas
	public static String getMessage(int index) 
	{
		// An index outside 0 to 49 throws ArrayIndexOutOfBoundsException. Slots in that range that
		// are never filled, such as 35 and 42 to 49, return null, which string concatenation
		// prints as "null".
		return messages[languageIndex][index];
	}

	// Informa o Idioma a ser usado
	public static void setLanguage(int index) 
	{
		// Out-of-range indices, negatives included, are ignored and keep the current language.
		if (index >= 0 && index < languageNames.length) 
			languageIndex = index;
	}

	// Retorna o Idioma correntemente sendo usado
	public static int getLanguage() 
	{
		return languageIndex;
	}



	/**
	 * Runs once when the class is first used. Each language block fills the same slots, 0 to 34
	 * and 36 to 41, so any filled index works in every language.
	 */
	static 
	{
		// Inglês
		messages[0][0] = "Sudoku Game and Solver";
		messages[0][1] = "You may start playing the game.";
		messages[0][2] = "Are you sure you want quit the current game?";
		messages[0][3] = "Confirmation";
		messages[0][4] = "Create your game and click on the Save button to start playing it.";
		messages[0][5] = "Congratulations! You have found the Solution!";
		messages[0][6] = "Are you sure you want to see the solution?";
		messages[0][7] = "Solution Found";
		messages[0][8] = "Solution NOT Found";
		messages[0][9] = "Only digits between 1 and 9 inclusive are accepted";
		// Messages 10 and 11 surround a cell label, as in "Position <label> is fixed.". Messages
		// 12 and 13, and 14 and 15, surround a digit and a label, as in "Sucessfully inserted 5 at
		// <label>".
		messages[0][10] = "Position";
		messages[0][11] = "is fixed.";
		messages[0][12] = "Sucessfully inserted";
		messages[0][13] = "at";
		messages[0][14] = "Not possible to insert";
		messages[0][15] = "at position";
		messages[0][16] = "New Game";
		messages[0][17] = "OK";
		messages[0][18] = "Random Game (computer sets the initial values)";
		messages[0][19] = "Custom Game (you set the initial values)";
		messages[0][20] = "Choose the type of game you would like to start:";
		messages[0][21] = "New Game";
		messages[0][22] = "Create New Game";
		messages[0][23] = "See Solution";
		messages[0][24] = "Find Solution";
		messages[0][25] = "About...";
		messages[0][26] = "About the Author";
		messages[0][27] = "Save";
		messages[0][28] = "Start Game Created";
		messages[0][29] = "Cancel";
		messages[0][30] = "Cancel";
		messages[0][31] = "Close";
		messages[0][32] = "Language Changed";
		messages[0][33] = "About the Author";
		messages[0][34] = "Rio de Janeiro, Brazil";
		// Slot 35 is left empty in every language.
		messages[0][36] = "Version";
		messages[0][37] = "Click to visit the website";
		// Messages 38 to 41 label the difficulty buttons in order from easiest to hardest,
		// matching difficulty values 0 to 3.
		messages[0][38] = "Easy";
		messages[0][39] = "Medium";
		messages[0][40] = "Hard";
		messages[0][41] = "Very Hard";

		// Português
		messages[1][0] = "Sudoku Jogo e Solucionador";
		messages[1][1] = "Pode começar a jogar.";
		messages[1][2] = "Tem certeza que deseja abandonar o jogo atual?";
		messages[1][3] = "Confirmação";
		messages[1][4] = "Crie seu jogo e clique no botão Salvar para começar a jogá-lo.";
		messages[1][5] = "Parabéns! Você encontrou a solução!";
		messages[1][6] = "Tem certeza que deseja ver a solução?";
		messages[1][7] = "Solução Encontrada";
		messages[1][8] = "Solução NÃO Encontrada";
		messages[1][9] = "Apenas dígitos entre 1 e 9 inclusive são aceitos";
		messages[1][10] = "Posição";
		messages[1][11] = "já está fixada.";
		messages[1][12] = "Inseriu com sucesso";
		messages[1][13] = "em";
		messages[1][14] = "Não é possível inserir";
		messages[1][15] = "na posição";
		messages[1][16] = "Novo Jogo";
		messages[1][17] = "OK";
		messages[1][18] = "Jogo Aleatório (o computador fixa os valores iniciais)";
		messages[1][19] = "Jogo Customizado (você fixa os valores iniciais)";
		messages[1][20] = "Escolha o tipo de jogo que deseja começar:";
		messages[1][21] = "Novo Jogo";
		messages[1][22] = "Criar Novo Jogo";
		messages[1][23] = "Ver Solução";
		messages[1][24] = "Encontra uma Solução para o Jogo Atual";
		messages[1][25] = "Sobre...";
		messages[1][26] = "Sobre a autora";
		messages[1][27] = "Salvar";
		messages[1][28] = "Iniciar jogo criado";
		messages[1][29] = "Cancelar";
		messages[1][30] = "Cancelar";
		messages[1][31] = "Fechar";
		messages[1][32] = "Idioma Alterado";
		messages[1][33] = "Sobre a Autora";
		messages[1][34] = "Rio de Janeiro, Brasil";
		messages[1][36] = "Versão";
		messages[1][37] = "Clique para visitar o website";
		messages[1][38] = "Fácil";
		messages[1][39] = "Médio";
		messages[1][40] = "Difícil";
		messages[1][41] = "Muito Difícil";

		// Esperanto
		messages[2][0] = "Sudoku Ludo kaj Solvilo";
		messages[2][1] = "Vi povas komenci ludi.";
		messages[2][2] = "Ĉu vi certas ke vi deziras forlasi la aktualan ludon?";
		messages[2][3] = "Jesado";
		messages[2][4] = "Kreu vian ludon kaj klaku en la butono Savi por komenci ludi ĝin.";
		messages[2][5] = "Gratulon! Vi trovis la solvon!";
		messages[2][6] = "Ĉu vi certas ke vi deziras vidi la solvon?";
		messages[2][7] = "Trovita Solvon";
		messages[2][8] = "NE Trovita Solvo";
		messages[2][9] = "Nur numeroj inter 1 kaj 9 inkluzive estas akceptataj.";
		messages[2][10] = "Pozicio";
		messages[2][11] = "estas fiksita.";
		messages[2][12] = "Enmetita sukcese.";
		messages[2][13] = "en la";
		messages[2][14] = "Ne eblas enmeti";
		messages[2][15] = "en la pozicio";
		messages[2][16] = "Nova Ludo";
		messages[2][17] = "Certe";
		messages[2][18] = "Aleatora Ludo (la komputilo fiksas la komencajn valorojn)";
		messages[2][19] = "Personigita Ludo (vi fiksas la komencajn valorojn)";
		messages[2][20] = "Elekto la tipon de ludo ke vi deziras komenci:";
		messages[2][21] = "Nova Ludo";
		messages[2][22] = "Krei Novan Ludon";
		messages[2][23] = "Vidi Solvon";
		messages[2][24] = "Trovi Solvon";
		messages[2][25] = "Pri...";
		messages[2][26] = "Pri la aŭtoro";
		messages[2][27] = "Savi";
		messages[2][28] = "Komence Kreitan Ludon";
		messages[2][29] = "Nuligi";
		messages[2][30] = "Nuligi";
		messages[2][31] = "Fermi";
		messages[2][32] = "Idiomo Ŝanĝita";
		messages[2][33] = "Pri la aŭtoro";
		messages[2][34] = "Rio de Janeiro, Brazilo";
		messages[2][36] = "Versio";
		messages[2][37] = "Klaku por viziti la paĝaron";
		messages[2][38] = "Facila";
		messages[2][39] = "Meza";
		messages[2][40] = "Malfacila";
		messages[2][41] = "Tre Malfacila";
	}

	public static String getVersionLabel() 
	{
		// Joins the localized word at index 36 with the version field, for example "Version 1.9"
		// when English is selected.
		return getMessage(36) + " " + version;
	}

	public static String getWebsiteUrl() 
	{
		return websiteUrl;
	}

	public static String getAboutText() 
	{
		String text = "";
		// The template is chosen by the raw language index: 1 gives Portuguese, 0 English, and
		// anything else Esperanto. Each template adds the localized title (message 0) and location
		// (message 34) to the author, email and website fields.
		if (languageIndex == 1) 
		{ 
			// português
			text = getMessage(0) + "\n" + 
				"Esse programa é freeware\n" + "  \n" + 
				"Autora: " + authorName + "\n" + "  \n" + 
				"Email: " + authorEmail + "\n" + websiteUrl + 
				"\n" + "  \n" + 
				"Localização: " + getMessage(34) + "\n";
		} 
		else if (languageIndex == 0) 
		{
			// inglês
			text = getMessage(0) + "\n" + 
				"This program is freeware\n" + "  \n" + 
				"Author: " + authorName + "\n" + "  \n" + 
				"Email: " + authorEmail + "\n" + websiteUrl + 
				"\n" + "  \n" + 
				"Location: " + getMessage(34) + "\n";
		} 
		else 
		{
			// esperanto
			text = getMessage(0) + "\n" + 
				"Ĉi estas freeware\n" + "  \n" + 
				"Aŭtorino: " + authorName + "\n" + "  \n" + 
				"Email: " + authorEmail + "\n" + websiteUrl + 
				"\n" + "  \n" + 
				"Loko: " + getMessage(34) + "\n";
		}

		return text;
	}

}
