/*
 * Page with one table of EU Framework Programme projects; false omits the row buttons, so rows
 * cannot be added or removed from this page. clear_page and validar_pg act only on
 * CBData.ProjQuadroIDT.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Centros": projectos do Programa Quadro da UE.
 */
class Frame_Centros extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JScrollPane jScrollPane_ProjQuadroIDT = new JScrollPane();
	private JTable_Tip jTable_ProjQuadroIDT;

	Frame_Centros() {
		super("PROJECTOS DO PROGRAMA QUADRO DA UE", 670, 200);
		// The table area is 80 pixels high, so the panel covers y 50 to 180 in the 200-high frame.
		jTable_ProjQuadroIDT = tabela(jContentPane, jScrollPane_ProjQuadroIDT, "Projectos do Programa Quadro da UE", 50, 606, 80, 24, false);
	}

	public JScrollPane getJScrollPane_ProjQuadroIDT() {
		return jScrollPane_ProjQuadroIDT;
	}

	public JTable getJTable_ProjQuadroIDT() {
		return jTable_ProjQuadroIDT;
	}

	public void clear_page() {
		CBData.ProjQuadroIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ProjQuadroIDT.validar(null, ""));
		return grp;
	}
}
