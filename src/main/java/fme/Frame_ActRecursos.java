/*
 * Panel for one activity with two tables, placed by absolute coordinates: promoter technicians at
 * the top and subcontracted technicians below, each with row buttons. The two CBTabela fields are
 * not assigned in this class.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The hours of the promoter's technicians and of the subcontracted ones in one activity.
 */
class Frame_ActRecursos extends JPanel {

	private static final long serialVersionUID = 1L;

	CBTabela_ActRecursosInt CBData_ActRecursosInt;
	CBTabela_ActRecursosExt CBData_ActRecursosExt;

	private JScrollPane jScrollPane_ActRecursosInt = new JScrollPane();
	private JTable_Tip jTable_ActRecursosInt;
	private JScrollPane jScrollPane_ActRecursosExt = new JScrollPane();
	private JTable_Tip jTable_ActRecursosExt;

	Frame_ActRecursos() {
		setLayout(null);
		// Frame_Base.tabela builds a panel w + 34 by h + 50, that is 610 by 171, so this one
		// covers y 0 to 171 and the next starts at 180.
		jTable_ActRecursosInt = Frame_Base.tabela(this, jScrollPane_ActRecursosInt, "Pessoal técnico do promotor", 0,
				576, 121, 36, true);
		// Ends at y 351, inside the 355-high area that Frame_Actividades gives this panel.
		jTable_ActRecursosExt = Frame_Base.tabela(this, jScrollPane_ActRecursosExt, "Pessoal técnico sub-contratado",
				180, 576, 121, 36, true);
	}

	public JScrollPane getJScrollPane_ActRecursosInt() {
		return jScrollPane_ActRecursosInt;
	}

	public JTable getJTable_ActRecursosInt() {
		return jTable_ActRecursosInt;
	}

	public JScrollPane getJScrollPane_ActRecursosExt() {
		return jScrollPane_ActRecursosExt;
	}

	public JTable getJTable_ActRecursosExt() {
		return jTable_ActRecursosExt;
	}
}
