/*
 * Page listing the activities, with a tab pane below it that gets one tab per activity through
 * nova_actividade. validar_pg gathers the activity table's messages and then, for each entry of
 * Lista_Tarefas, those of that activity's four tables, in this order.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * Page "Actividades": the activities, and a tab for each with its tasks, milestones and staff.
 */
class Frame_Actividades extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JScrollPane jScrollPane_ActivIDT = new JScrollPane();
	private JTable_Tip jTable_ActivIDT;
	JTabbedPane jTabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

	Frame_Actividades() {
		super("ACTIVIDADES DOS PROJECTOS DE I&DT", 670, 1060);
		// The table panel covers y 50 to 221, so the tab pane starts at 230.
		jTable_ActivIDT = tabela(jContentPane, jScrollPane_ActivIDT, "Actividades dos projectos de I&DT", 50, 606, 121,
				24, true);
		jTabbedPane.setBounds(new Rectangle(15, 230, 640, 820));
		jTabbedPane.setFont(fmeFrame.letra);
		jContentPane.add(jTabbedPane, null);
	}

	public JScrollPane getJScrollPane_ActivIDT() {
		return jScrollPane_ActivIDT;
	}

	public JTable getJTable_ActivIDT() {
		return jTable_ActivIDT;
	}

	/** Inserts tab n with the three pages of an activity. */
	void nova_actividade(int n, Frame_ActTarefas t, Frame_ActResultados r, Frame_ActRecursos rc) {
		JPanel p = new JPanel();
		p.setLayout(null);
		// The three sub-panels stack at y 10, 280 and 460 within the 820-high tab.
		t.setBounds(new Rectangle(0, 10, 640, 260));
		r.setBounds(new Rectangle(0, 280, 640, 175));
		rc.setBounds(new Rectangle(0, 460, 640, 355));
		p.add(t, null);
		p.add(r, null);
		p.add(rc, null);
		// n is zero-based, while the title counts from 1; n must be between 0 and the current tab
		// count.
		jTabbedPane.insertTab("Actividade " + (n + 1), null, p, null, n);
	}

	public void clear_page() {
		CBData.ActivIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ActivIDT.validar(null));
		// Index i is used in all four lists, so each must have at least as many entries as
		// Lista_Tarefas.
		for (int i = 0; i < CBData.ActLista.Lista_Tarefas.size(); i++) {
			// For i = 1 the suffix is " - Actividade 2", which tells apart the message groups of
			// different activities.
			String nt = " - Actividade " + (i + 1);
			grp.add_grp(((CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(i)).validar(null, nt));
			grp.add_grp(((CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(i)).validar(null, nt));
			grp.add_grp(((CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(i)).validar(null, nt));
			grp.add_grp(((CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(i)).validar(null, nt));
		}
		return grp;
	}
}
