package fme;

import java.awt.Rectangle;

import javax.swing.JTabbedPane;

/**
 * Page "CurricInt_N": one tab with the curriculum of each technician of the Tecnicos table.
 */
class Frame_CurricInt_N extends Frame_Base {

	private static final long serialVersionUID = 1L;

	JTabbedPane jTabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);

	Frame_CurricInt_N() {
		super("CURRICULA DO PESSOAL TÉCNICO", 670, 600);
		jTabbedPane.setBounds(new Rectangle(15, 50, 640, 540));
		jTabbedPane.setFont(fmeFrame.letra);
		jContentPane.add(jTabbedPane, null);
	}

	/** Inserts tab n with a new curriculum page. */
	Frame_CurricTec nova_pagina(String title, int n) {
		Frame_CurricTec curr = new Frame_CurricTec();
		jTabbedPane.insertTab(title, null, curr, null, n);
		return curr;
	}

	public void clear_page() {
		for (int i = 0; i < CBData.Tecnicos.Lista_Curricula.size(); i++)
			((CBRegisto_CurricTec) CBData.Tecnicos.Lista_Curricula.elementAt(i)).Clear();
		CBData.Tecnicos.actualizar();
	}

	public CHValid_Grp validar_pg() {
		return new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	}
}
