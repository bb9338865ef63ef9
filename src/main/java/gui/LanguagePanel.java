package gui;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import sudoku.resources.Localizer;

/** Radio buttons to select the language. */
public final class LanguagePanel extends JPanel {

    /** Group that ensures only one button at a time can be selected for this panel. */
    private ButtonGroup group = null;

    /** Radio buttons, one per language. */
    private JRadioButton[] radioButtons = null;

    /**
     * Held for the listeners. The panel itself does not call the controller.
     */
    GameController controller;

    
    /**
     * The controller is assigned before the buttons are built, so it is already in place when the
     * listeners are created.
     */
    public LanguagePanel(GameController c) {
        controller = c;
        buildRadioButtons();
    }

//-------------------------------------------------------------------------

    private void buildRadioButtons() {
        // One Insets object is shared by every button.
        Insets zero = new Insets(0, 0, 0, 0);
        // The inset named zero removes the radio button margins. The small font keeps the row
        // compact.
        Font smallFont = new Font("Sans Serif", Font.PLAIN, 11);

        // Right alignment keeps the row of buttons against the panel's right edge.
        setLayout(new FlowLayout(FlowLayout.RIGHT));
        group = new ButtonGroup();
        // One radio button for each language in Localizer.languageNames.
        radioButtons = new JRadioButton[Localizer.languageNames.length];

        // Button i stands for language index i, and Localizer.getLanguage() is compared against
        // that same index, so the order of languageNames fixes both.
        for (int i = 0; i < Localizer.languageNames.length; ++i) {
         radioButtons[i] = new JRadioButton(Localizer.languageNames[i]);
            radioButtons[i].setMargin(zero);
            radioButtons[i].setFont(smallFont);

            // Set initial state.
            if (Localizer.getLanguage() == i)
                radioButtons[i].setSelected(true);

            // Switch the language on the user's choice.
            radioButtons[i].addActionListener(new LanguageSelectListener(this, i));
            // Each listener gets its index, so the language is chosen by position in
            // Localizer.languageNames.
            group.add(radioButtons[i]);
            // Adding to the group makes the choice exclusive, and adding to the panel makes the
            // button shown; both steps are needed.
            add(radioButtons[i]);
        }
    }
}
