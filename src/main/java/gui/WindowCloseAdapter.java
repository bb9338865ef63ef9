/*
 * Routes a window-close request to the owner dialog's onClose, the same path Escape takes.
 */
package gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter {
  private ModalDialog owner;

  WindowCloseAdapter(ModalDialog owner) {
    this.owner = owner;
  }

  public final void windowClosing(WindowEvent e) {
    owner.onClose();
  }
}
