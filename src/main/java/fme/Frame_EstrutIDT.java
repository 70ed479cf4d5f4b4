/*
 * Page with two check boxes for an R&D department and laboratory, and a staff table with row
 * buttons. clear_page empties both the EstrutIDT register and the PessoalIDT table; validar_pg
 * collects messages from PessoalIDT only.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The R&D structure: department and laboratory, and the staff in R&D activities.
 */
class Frame_EstrutIDT extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JCheckBox jCheckBox_Depart = new JCheckBox();
	private JCheckBox jCheckBox_Lab = new JCheckBox();
	private JScrollPane jScrollPane_PessoalIDT = new JScrollPane();
	private JTable_Tip jTable_PessoalIDT;

	Frame_EstrutIDT() {
		super("ESTRUTURA DE I&DT DO PROMOTOR", 670, 360);
		// Width 30 leaves room for just the box beside the 260-pixel label.
		campo(jContentPane, "Departamento de I&DT", jCheckBox_Depart, 55, 30);
		campo(jContentPane, "Laboratório de I&DT", jCheckBox_Lab, 80, 30);
		// Placed at y 110, below the second check box at 80.
		jTable_PessoalIDT = tabela(jContentPane, jScrollPane_PessoalIDT,
				"Pessoal em actividades de I&DT à data da candidatura", 110, 606, 180, 36, true);
	}

	public JCheckBox getJCheckBox_Depart() {
		return jCheckBox_Depart;
	}

	public JCheckBox getJCheckBox_Lab() {
		return jCheckBox_Lab;
	}

	public JScrollPane getJScrollPane_PessoalIDT() {
		return jScrollPane_PessoalIDT;
	}

	public JTable getJTable_PessoalIDT() {
		return jTable_PessoalIDT;
	}

	public void clear_page() {
		CBData.EstrutIDT.Clear();
		CBData.PessoalIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.PessoalIDT.validar(null));
		return grp;
	}
}
