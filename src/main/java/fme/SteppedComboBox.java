package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * A combo box whose popup list is popupWidth wide, wider than the cell it edits: the popup takes
 * its width from getSize, which reports that width except while the combo lays itself out.
 */
class SteppedComboBox extends JComboBox {

	private static final long serialVersionUID = 1L;

	int popupWidth;
	boolean layingOut = false;

	SteppedComboBox(int popupWidth) {
		this.popupWidth = popupWidth;
	}

	public void doLayout() {
		layingOut = true;
		super.doLayout();
		layingOut = false;
	}

	public Dimension getSize() {
		Dimension d = super.getSize();
		if (!layingOut)
			d.width = Math.max(d.width, popupWidth);
		return d;
	}
}
