package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * A combo box whose popup list is popupWidth wide, wider than the cell it edits.
 */
class SteppedComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	int popupWidth;

	SteppedComboBox(int popupWidth) {
		this.popupWidth = popupWidth;
		addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				Object p = getUI().getAccessibleChild(SteppedComboBox.this, 0);
				if (p instanceof JPopupMenu && ((JPopupMenu) p).getComponent(0) instanceof JScrollPane) {
					JScrollPane sp = (JScrollPane) ((JPopupMenu) p).getComponent(0);
					Dimension d = sp.getPreferredSize();
					d.width = Math.max(SteppedComboBox.this.popupWidth, getWidth());
					sp.setPreferredSize(d);
					sp.setMaximumSize(d);
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}
}
