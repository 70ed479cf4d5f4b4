/*
 * Builds the promoter page: four labelled fields are placed by campo on the content pane at rising
 * vertical offsets, and getters hand the widgets to other code. Clearing and validating act on the
 * CBData.Promotor and CBData.Params blocks rather than on the widgets, so the page keeps no values
 * of its own. Validation gathers the results of both blocks into one group titled with this page's
 * caption.
 */
package fme;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The promoter: name, start of activity, application year and the tourism flag.
 */
class Frame_Promotor extends Frame_Base {

	private static final long serialVersionUID = 1L;

	private JTextField jTextField_Nome = new JTextField();
	private JTextField jTextField_DtInicioAct = new JTextField();
	private JTextField jTextField_AnoCand = new JTextField();
	private JCheckBox jCheckBox_Turismo = new JCheckBox();

	Frame_Promotor() {
		super("IDENTIFICAÇÃO DO PROMOTOR", 670, 200);
		campo(jContentPane, "Nome ou Designação Social", jTextField_Nome, 60, 370);
		campo(jContentPane, "Data de Início de Actividade (aaaa-mm-dd)", jTextField_DtInicioAct, 90, 100);
		campo(jContentPane, "Ano de Candidatura", jTextField_AnoCand, 120, 60);
		campo(jContentPane, "Promotor do sector do turismo", jCheckBox_Turismo, 150, 30);
	}

	public JTextField getJTextField_Nome() {
		return jTextField_Nome;
	}

	public JTextField getJTextField_DtInicioAct() {
		return jTextField_DtInicioAct;
	}

	public JTextField getJTextField_AnoCand() {
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_Turismo() {
		return jCheckBox_Turismo;
	}

	public void clear_page() {
		CBData.Promotor.Clear();
		CBData.Params.Clear();
	}

	public CHValid_Grp validar_pg() {
		// getCaption returns an empty string for a name that Paginas does not list, and the group
		// then has an empty title.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.Params.validar(null));
		return grp;
	}
}
