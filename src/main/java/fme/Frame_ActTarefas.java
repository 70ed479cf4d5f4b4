/*
 * Panel for one activity: a task table with row buttons, then three labelled fields below it for
 * the activity's start, end and duration. The CBTabela field is not assigned in this class.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The tasks of one activity, with the activity's start, end and duration read from them.
 */
class Frame_ActTarefas extends JPanel {

	private static final long serialVersionUID = 1L;

	CBTabela_ActTarefas CBData_ActTarefas;

	private JScrollPane jScrollPane_ActTarefas = new JScrollPane();
	private JTable_Tip jTable_ActTarefas;
	private JTextField jTextField_DataIni = new JTextField();
	private JTextField jTextField_DataFim = new JTextField();
	private JTextField jTextField_Duracao = new JTextField();

	Frame_ActTarefas() {
		setLayout(null);
		// The table panel covers y 0 to 171 (121 + 50), so the fields start at 180, 25 pixels
		// apart.
		jTable_ActTarefas = Frame_Base.tabela(this, jScrollPane_ActTarefas, "Lista de tarefas", 0, 576, 121, 36, true);
		Frame_Base.campo(this, "Data de Início da Actividade", jTextField_DataIni, 180, 80);
		Frame_Base.campo(this, "Data de Conclusão da Actividade", jTextField_DataFim, 205, 80);
		Frame_Base.campo(this, "Duração (meses)", jTextField_Duracao, 230, 40);
		// The three fields are made read-only, so their text can only be set in code through the
		// getters.
		jTextField_DataIni.setEditable(false);
		jTextField_DataFim.setEditable(false);
		jTextField_Duracao.setEditable(false);
	}

	public JScrollPane getJScrollPane_ActTarefas() {
		return jScrollPane_ActTarefas;
	}

	public JTable getJTable_ActTarefas() {
		return jTable_ActTarefas;
	}

	public JTextField getJTextField_DataIni() {
		return jTextField_DataIni;
	}

	public JTextField getJTextField_DataFim() {
		return jTextField_DataFim;
	}

	public JTextField getJTextField_Duracao() {
		return jTextField_Duracao;
	}
}
