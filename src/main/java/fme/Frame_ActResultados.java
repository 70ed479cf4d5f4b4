/*
 * Panel showing one table with row buttons for an activity's milestones; the CBTabela field is not
 * assigned in this class.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * The milestones of one activity's tasks.
 */
class Frame_ActResultados extends JPanel {

	private static final long serialVersionUID = 1L;

	CBTabela_ActResultados CBData_ActResultados;

	private JScrollPane jScrollPane_ActResultados = new JScrollPane();
	private JTable_Tip jTable_ActResultados;

	Frame_ActResultados() {
		setLayout(null);
		// A 24-pixel header row fits headers on one line, against 36 for the other activity
		// tables.
		jTable_ActResultados = Frame_Base.tabela(this, jScrollPane_ActResultados, "Calendarização dos milestones", 0,
				576, 121, 24, true);
	}

	public JScrollPane getJScrollPane_ActResultados() {
		return jScrollPane_ActResultados;
	}

	public JTable getJTable_ActResultados() {
		return jTable_ActResultados;
	}
}
