package gui;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

/**
 * Routes Enter to the owner's onAccept and Escape to its onClose; a key event already consumed
 * elsewhere is ignored.
 */
final class EnterEscapeKeyAdapter extends KeyAdapter {
  private ModalDialog owner;

  EnterEscapeKeyAdapter(ModalDialog owner) {
    this.owner = owner;
  }

  public final void keyPressed(KeyEvent evt) {
    if (evt.isConsumed()) {
      return;
    }
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

      Component focusOwner = owner.getFocusOwner();

      // Walks up from the focused component so an editable combo box is found even when its editor
      // field has focus.
      while (focusOwner != null) {
        if (focusOwner instanceof JComboBox) {
          JComboBox combo = (JComboBox) focusOwner;

          if (combo.isEditable()) { // commit any changes made in edit mode
            Object item = combo.getEditor().getItem();
            if (item != null) {
              combo.setSelectedItem(item);
            }
          }

          // Only the nearest enclosing combo box is committed.
          break;
        }

        focusOwner = focusOwner.getParent();
      }

      owner.onAccept();
      // Consumed so later listeners see the key as handled and skip it.
      evt.consume();
      return;
    }
    if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
      owner.onClose();
      evt.consume();
      return;
    }
  }
}
