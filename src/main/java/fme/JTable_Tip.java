package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * A table whose header is headerHeight high and whose cells show their whole text as tool tip.
 */
class JTable_Tip extends JTable {

	private static final long serialVersionUID = 1L;

	JTable_Tip(int headerHeight, int width) {
		getTableHeader().setPreferredSize(new Dimension(width, headerHeight));
		getTableHeader().setReorderingAllowed(false);
	}

	public String getToolTipText(MouseEvent e) {
		int r = rowAtPoint(e.getPoint());
		int c = columnAtPoint(e.getPoint());
		Object v = (r < 0 || c < 0) ? null : getValueAt(r, c);
		return (v == null || v.toString().length() == 0) ? null : v.toString();
	}
}
