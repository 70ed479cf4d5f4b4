/*
 * Page with one wide table of the promoter's jobs. clear_page and validar_pg use cbd_ptrabalho,
 * which is not assigned in this class and must be set before either runs.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "PTrabalho": postos de trabalho do promotor.
 */
class Frame_PTrabalho extends Frame_Base {

	private static final long serialVersionUID = 1L;

	CBTabela_PTrabalho cbd_ptrabalho;
	private JScrollPane jScrollPane_PTrabalho = new JScrollPane();
	private JTable_Tip jTable_PTrabalho;

	Frame_PTrabalho() {
		super("POSTOS DE TRABALHO", 1030, 360);
		// The 250-high table gives a 300-high panel, covering y 50 to 350 in the 360-high frame.
		jTable_PTrabalho = tabela(jContentPane, jScrollPane_PTrabalho, "Postos de trabalho do promotor", 50, 966, 250, 36, true);
	}

	public JScrollPane getJScrollPane_PTrabalho() {
		return jScrollPane_PTrabalho;
	}

	public JTable getJTable_PTrabalho() {
		return jTable_PTrabalho;
	}

	public void clear_page() {
		cbd_ptrabalho.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(cbd_ptrabalho.validar(null, ""));
		return grp;
	}
}
