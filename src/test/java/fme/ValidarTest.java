/*
 * Checks validation, both through the "Validação" dialog that janela.validar shows and through the
 * message-group tree that a page's validar_pg or a table's validar returns. msgs flattens that
 * tree to text, so each test can look for messages after setting up the data they depend on: empty
 * lists, repeated entries, the functional area against the tourism flag, and year columns against
 * the start of the activity.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.Test;

/**
 * Validar, and the rules of each table it lists.
 */
public class ValidarTest extends FormTestBase {

	/**
	 * Walks the tree depth first, emitting each of a group's own messages plus a newline before
	 * its subgroups in order. A group with nothing gives "".
	 */
	static String msgs(CHValid_Grp g) {
		String s = "";
		for (int i = 0; i < g.msgs.size(); i++)
			s += g.msgs.elementAt(i) + "\n";
		for (int i = 0; i < g.grps.size(); i++)
			s += msgs((CHValid_Grp) g.grps.elementAt(i));
		return s;
	}

	static String pagina(String nome) {
		return msgs(fmeFrame.Paginas.getPage(nome).validar_pg());
	}

	@Test
	public void validarListaAsMensagensEAbreAPagina() {
		editar(CBData.Tecnicos, "nome", 0, "Ana");
		CBData.ActivIDT.on_add_row();
		janela.validar();
		// Finds the dialog by its title. The list is the view of the scroll pane that is the
		// content pane's first child. If no such dialog is showing, l stays null and the loops
		// below throw.
		JList l = null;
		Window[] w = Window.getWindows();
		for (int i = 0; i < w.length; i++)
			if (w[i] instanceof JDialog && w[i].isShowing() && ((JDialog) w[i]).getTitle().equals("Validação"))
				l = (JList) ((JScrollPane) ((JDialog) w[i]).getContentPane().getComponent(0)).getViewport().getView();
		int n = -1;
		for (int i = 0; i < l.getModel().getSize(); i++)
			if (l.getModel().getElementAt(i).toString().trim().equals("Erro: Linha 1 incompleta: NIF - preenchimento obrigatório"))
				n = i;
		// Index 0 is the page heading, so the message itself must come later.
		assertTrue(n > 0);
		String texto = "";
		for (int i = 0; i < l.getModel().getSize(); i++)
			texto += l.getModel().getElementAt(i).toString().trim() + "\n";
		assertTrue(texto, texto.startsWith("Pág. 1 - Identificação do Promotor\nIdentificação do promotor\n"
				+ "Erro: Nome ou Designação Social - preenchimento obrigatório\n"));
		assertTrue(texto, texto.contains("Lista de tarefas - Actividade 1\nErro: Lista vazia\n"));
		assertTrue(texto, texto.contains("Pág. 8 - Pessoal Técnico\nPessoal técnico a afectar ao projecto\n"));
		l.setSelectedIndex(n);
		assertEquals("Tecnicos", janela.pagina);
		n = texto.indexOf("Lista de tarefas");
		// The number of lines before the heading is its list index. For example, the prefix
		// "A\nB\n" splits to two pieces, because split drops the trailing empty string, so index 2
		// selects the heading.
		l.setSelectedIndex(texto.substring(0, n).split("\n").length);
		assertEquals("Actividades", janela.pagina);
		((Window) javax.swing.SwingUtilities.getWindowAncestor(l)).dispose();
	}

	@Test
	public void listaVaziaSoOndeOCodigoDiz() {
		assertFalse(pagina("EstrutIDT").contains("Lista vazia"));
		// EstrutIDT reports an empty list only once depart is "1".
		CBData.EstrutIDT.getByName("depart").setStringValue("1");
		assertTrue(pagina("EstrutIDT").contains("Lista vazia"));

		CBData.ActivIDT.on_add_row();
		CBTabela_ActRecursosInt r = (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		// The internal-resources check counts the activity's external resources too: one named
		// external row is enough to silence it.
		assertTrue(msgs(r.validar(null)).contains("Lista vazia"));
		editar((CBTabela) CBData.ActLista.Lista_RecursosExt.elementAt(0), "design", 0, "Ensaios");
		assertFalse(msgs(r.validar(null)).contains("Lista vazia"));

		assertFalse(msgs(CBData.QuadrosSC.validar(null)).contains("Lista vazia"));
		editar(CBData.SubContrat, "nome", 0, "Universidade X");
		// The QuadrosSC list is required only once a subcontractor exists.
		assertTrue(msgs(CBData.QuadrosSC.validar(null)).contains("Lista vazia"));
	}

	@Test
	public void repetidosSaoRecusados() {
		editar(CBData.Tecnicos, "nif", 0, "123456789");
		editar(CBData.Tecnicos, "nif", 1, "123456789");
		editar(CBData.Tecnicos, "nome", 0, "Ana");
		editar(CBData.Tecnicos, "nome", 1, "Rui");
		assertTrue(pagina("Tecnicos").contains("Não podem existir NIF's repetidos"));

		CBData.ActivIDT.on_add_row();
		CBTabela r = (CBTabela) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		editar(r, "tecnico_d", 0, "Ana");
		editar(r, "tecnico_d", 1, "Ana");
		assertTrue(pagina("Actividades").contains("Não podem existir técnicos repetidos"));

		editar(CBData.SubContrat, "nome", 0, "Universidade X");
		for (int i = 0; i < 3; i += 2) {
			editar(CBData.QuadrosSC, "nif", i, "501964843");
			editar(CBData.QuadrosSC, "entidade_d", i, "Universidade X");
		}
		assertTrue(pagina("QuadrosSC").contains("Linha 3: Técnico/Entidade repetido com a linha 1"));
	}

	@Test
	public void areaFuncionalSegueOTurismo() {
		editar(CBData.Tecnicos, "area_func_d", 0, "Alojamento");
		editar(CBData.PTrabalho, "area_d", 0, "Direcção");
		assertTrue(pagina("Tecnicos").contains("Linha 1: Área Funcional inválida"));
		assertFalse(pagina("PTrabalho").contains("Área Funcional inválida"));
		// Setting turismo to "1" reverses which area is rejected in each table.
		CBData.Promotor.getByName("turismo").setStringValue("1");
		assertFalse(pagina("Tecnicos").contains("Área Funcional inválida"));
		assertTrue(pagina("PTrabalho").contains("Linha 1: Área Funcional inválida"));
	}

	@Test
	public void anosObrigatoriosDesdeOInicioDaActividade() {
		// With the activity starting in 2020, the 2019 column only gets a warning, while 2020
		// becomes required.
		CBData.Params.getByName("ano_cand").setStringValue("2021");
		CBData.Promotor.getByName("dt_inicio_act").setStringValue("2020-03-01");
		editar(CBData.PTrabalho, "val_p2", 0, "3");
		String s = pagina("PTrabalho");
		assertTrue(s, s.contains("Aviso: Linha 1: 2019 - Anterior ao Início da Actividade"));
		assertTrue(s, s.contains("Erro: Linha 1 incompleta: 2020 - preenchimento obrigatório"));
		assertFalse(s, s.contains("2019 - preenchimento"));

		editar(CBData.ProjQuadroIDT, "val_p2", 0, "3");
		s = pagina("Centros");
		assertTrue(s, s.contains("Aviso: Linha 1: 2019 - Anterior ao Início da Actividade"));
		assertTrue(s, s.contains("Erro: Linha 1 incompleta: 2020 - preenchimento obrigatório"));
		assertTrue(s, s.contains("Erro: Linha 1 incompleta: 2025 - preenchimento obrigatório"));
		assertFalse(s, s.contains("2019 - preenchimento"));
		// Untouched row 2 brings no messages, so only rows with data are checked.
		assertFalse(s, s.contains("Linha 2"));

		editar(CBData.Mercados, "design", 0, "Software");
		s = pagina("Mercados");
		assertTrue(s, s.contains("Erro: Linha 1 incompleta: 2020 (Quant.) - preenchimento obrigatório"));
		// Mercados splits each year into Quant. and Valor columns, and 2019 Valor is not required
		// either.
		assertFalse(s, s.contains("2019 (Valor)"));
	}
}
