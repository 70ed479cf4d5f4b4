/*
 * Page with one wide table of economic activity by market. clear_page and validar_pg use
 * cbd_mercados, which is not assigned in this class and must be set before either runs.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "Mercados": actividade económica por mercado.
 */
class Frame_Mercados extends Frame_Base {

	private static final long serialVersionUID = 1L;

	CBTabela_Mercados cbd_mercados;
	private JScrollPane jScrollPane_Mercados = new JScrollPane();
	private JTable_Tip jTable_Mercados;

	Frame_Mercados() {
		super("ACTIVIDADE ECONÓMICA POR MERCADO", 1030, 360);
		// A 966-wide table gives a 1000-wide panel starting at x 15, inside the 1030-wide frame.
		jTable_Mercados = tabela(jContentPane, jScrollPane_Mercados, "Actividade económica por mercado", 50, 966, 250, 40, true);
	}

	public JScrollPane getJScrollPane_Mercados() {
		return jScrollPane_Mercados;
	}

	public JTable getJTable_Mercados() {
		return jTable_Mercados;
	}

	public void clear_page() {
		cbd_mercados.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(cbd_mercados.validar(null, ""));
		return grp;
	}
}
