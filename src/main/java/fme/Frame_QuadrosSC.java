/*
 * Lays out the research-by-contract page as two tables, each built by tabela inside its own scroll
 * pane: the subcontracted entities above and their technicians below. Clearing and validating go
 * through the CBData.SubContrat and CBData.QuadrosSC tables in that order, and both validation
 * results are gathered in one group titled with the page caption.
 */
package fme;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Page "QuadrosSC": research by contract, the subcontracted technicians and their entities.
 */
class Frame_QuadrosSC extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JScrollPane jScrollPane_QuadrosSC = new JScrollPane();
	private JTable_Tip jTable_QuadrosSC;
	private JScrollPane jScrollPane_SubContrat = new JScrollPane();
	private JTable_Tip jTable_SubContrat;

	Frame_QuadrosSC() {
		super("INVESTIMENTOS EM INVESTIGAÇÃO POR CONTRATO", 1030, 580);
		jTable_SubContrat = tabela(jContentPane, jScrollPane_SubContrat, "Entidades sub-contratadas", 50, 606, 121,
				24, true);
		jTable_QuadrosSC = tabela(jContentPane, jScrollPane_QuadrosSC, "Técnicos das entidades sub-contratadas", 230,
				966, 250, 54, true);
	}

	public JScrollPane getJScrollPane_QuadrosSC() {
		return jScrollPane_QuadrosSC;
	}

	public JTable getJTable_QuadrosSC() {
		return jTable_QuadrosSC;
	}

	public JScrollPane getJScrollPane_SubContrat() {
		return jScrollPane_SubContrat;
	}

	public JTable getJTable_SubContrat() {
		return jTable_SubContrat;
	}

	public void clear_page() {
		CBData.SubContrat.Clear();
		CBData.QuadrosSC.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Entities are validated before technicians, so their messages come first in the group.
		// The technicians' entidade column holds the number of an entity row; ActividadesTest
		// shows Universidade X stored as 1.
		grp.add_grp(CBData.SubContrat.validar(null));
		grp.add_grp(CBData.QuadrosSC.validar(null));
		return grp;
	}
}
