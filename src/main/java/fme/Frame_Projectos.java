/*
 * Page with one table, with row buttons, of the R&D projects to be carried out, backed by
 * CBData.ProjIDT. CTabelas.ProjIDT reads its code and name columns to build the project combos.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Projectos": identificação dos projectos de I&DT a desenvolver.
 */
class Frame_Projectos extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JScrollPane jScrollPane_Projectos = new JScrollPane();
	private JTable_Tip jTable_Projectos;

	Frame_Projectos() {
		super("PROJECTOS DE I&DT", 670, 260);
		// The 150-high table gives a 200-high panel, covering y 50 to 250 in the 260-high frame.
		jTable_Projectos = tabela(jContentPane, jScrollPane_Projectos, "Identificação dos projectos de I&DT a desenvolver", 50, 606, 150, 36, true);
	}

	public JScrollPane getJScrollPane_Projectos() {
		return jScrollPane_Projectos;
	}

	public JTable getJTable_Projectos() {
		return jTable_Projectos;
	}

	public void clear_page() {
		CBData.ProjIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ProjIDT.validar(null));
		return grp;
	}
}
