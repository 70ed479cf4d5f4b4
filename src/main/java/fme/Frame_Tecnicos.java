/*
 * Shows the technical staff table in one scroll pane, and clears and validates it through the
 * CBData_Tecnicos field. That field is not assigned in this class, so it must be set before
 * clear_page or validar_pg is called.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Tecnicos": pessoal técnico a afectar ao projecto.
 */
class Frame_Tecnicos extends Frame_Base {

	private static final long serialVersionUID = 1L;

	CBTabela_Tecnicos CBData_Tecnicos;
	private JScrollPane jScrollPane_Tecnicos = new JScrollPane();
	private JTable_Tip jTable_Tecnicos;

	Frame_Tecnicos() {
		super("PESSOAL TÉCNICO A AFECTAR AO PROJECTO", 1030, 360);
		jTable_Tecnicos = tabela(jContentPane, jScrollPane_Tecnicos, "Pessoal técnico a afectar ao projecto", 50, 966, 240, 60, true);
	}

	public JScrollPane getJScrollPane_Tecnicos() {
		return jScrollPane_Tecnicos;
	}

	public JTable getJTable_Tecnicos() {
		return jTable_Tecnicos;
	}

	public void clear_page() {
		// FicheiroTest expects clearing to leave the six starting rows and six curricula tabs,
		// even after a seventh row was added.
		CBData_Tecnicos.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData_Tecnicos.validar(null));
		return grp;
	}
}
