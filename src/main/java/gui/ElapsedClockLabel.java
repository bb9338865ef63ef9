/*
 * Shows elapsed time as HH:MM:SS, advanced once a second by a Swing Timer that calls
 * actionPerformed on this label. The timer is created stopped; callers start and stop it through
 * its field, and reset stops it and zeroes the count.
 */
package gui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

public final class ElapsedClockLabel extends JLabel implements ActionListener {

  private int seconds = 0, minutes = 0, hours = 0;
  private StringBuffer buffer;
  Timer timer;

  public ElapsedClockLabel() {
    super("00:00:00");
    timer = new Timer(1000, this);
    setFont(new Font("TimesNewRoman", Font.BOLD, 12));

  }

  public final void actionPerformed(ActionEvent action) {
    seconds++;
    if (seconds > 59) {
      seconds = 0;
      minutes++;
    }
    // Checked after the seconds carry, so 0:59:59 rolls to 1:00:00 in one tick.
    if (minutes > 59) {
      minutes = 0;
      hours++;
    }

    buffer = new StringBuffer("");
    if (hours <= 9)
      buffer.append("0");
    buffer.append(hours + ":");
    if (minutes <= 9)
      buffer.append("0");
    buffer.append(minutes + ":");
    if (seconds <= 9)
      buffer.append("0");
    buffer.append(seconds);

    setText(buffer.toString());
  }

  public final void reset() {
    if (timer != null && timer.isRunning()) {
      timer.stop();
    }
    seconds = 0;
    minutes = 0;
    hours = 0;
    setText("00:00:00");
  }
}
