/*
 * A tab panel with name and NIF fields and a word-wrapping text area for one technician's
 * curriculum. The register field is not assigned in this class, and the fields are reached through
 * the getters.
 */
package fme;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The curriculum of one technician, a tab of the CurricInt_N page.
 */
class Frame_CurricTec extends JPanel {

	private static final long serialVersionUID = 1L;

	CBRegisto_CurricTec CBData_CurricTec;

	private JTextField jTextField_Nome = new JTextField();
	private JTextField jTextField_NIF = new JTextField();
	private JTextArea jTextArea_Curriculo = new JTextArea();

	Frame_CurricTec() {
		setLayout(null);
		// campo puts each label at x 15 and its field at x 280.
		Frame_Base.campo(this, "Nome", jTextField_Nome, 15, 330);
		Frame_Base.campo(this, "NIF", jTextField_NIF, 40, 90);
		jTextArea_Curriculo.setFont(fmeFrame.letra);
		jTextArea_Curriculo.setLineWrap(true);
		jTextArea_Curriculo.setWrapStyleWord(true);
		// The area sits in a scroll pane, so long text scrolls instead of growing the panel.
		JScrollPane sp = new JScrollPane(jTextArea_Curriculo);
		sp.setBounds(new Rectangle(15, 75, 595, 420));
		add(sp, null);
	}

	public JTextField getJTextField_Nome() {
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		return jTextField_NIF;
	}

	public JTextArea getJTextArea_Curriculo() {
		return jTextArea_Curriculo;
	}
}
