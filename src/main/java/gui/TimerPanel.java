/*
 * Panel that stacks a language panel, the elapsed-time clock and a red status message line from
 * top to bottom. runCommand maps numeric codes to clock control: 1 zeroes and starts the clock, 2
 * pauses it and keeps the count, and 3 zeroes it and leaves it stopped.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public final class TimerPanel extends JPanel {
  private JLabel messageLabel = new JLabel("");
  private ElapsedClockLabel clock;

  public TimerPanel(GameController gc) {
    setBorder(new EtchedBorder(EtchedBorder.RAISED));
    setLayout(new BorderLayout());
    add(messageLabel, BorderLayout.SOUTH);

    messageLabel.setFont(new Font("SansSerif",Font.PLAIN,10));
    messageLabel.setForeground(new Color(204,0,0));
    clock = new ElapsedClockLabel();
    add(clock, BorderLayout.CENTER);
    LanguagePanel dp = new LanguagePanel(gc);
    add(dp,BorderLayout.NORTH);
  }

  public final void setMessage(String msg) {
    messageLabel.setText(msg);
  }

  protected final void runCommand(int command_id) {
    if (command_id == 3) { // reset the clock
      if (clock != null) {
        clock.reset();
      }
    }
    else if (command_id == 1) { // restart the clock from zero
      if (clock != null) {
        clock.reset();
        // reset has already stopped the timer and zeroed the fields, so this start begins a fresh
        // count from 00:00:00.
        clock.timer.start();
      }
    }
    else if (command_id == 2) { // stop the clock
      if (clock != null) {
        clock.timer.stop();
      }
    }
  }
}
