/*
 * Declares the calls that panels, listeners and dialogs make on the main controller; SMainApplet
 * implements them all.
 */
package gui;

import java.awt.Component;

public interface GameController {

     public void showMessage(String s);
     public int getDifficulty();
     public void finishGame();
     public void newGame();
     public void repaint();
     public void refreshStatus();
     public void solveGame();
     public void endEditing();
     public void restartGame(); 
     public void showAbout(); 
     public void setDifficulty(int i);
     /**
      * Mode 1 means generated puzzles, mode 2 means a puzzle entered by hand.
      */
     public int getMode(); 
     public void setMode(int mode); 
     public Component getParentComponent();
}
