/*
 * Tests the projects and activities pages through CBData: project numbering and the activities
 * that refer to projects, one tab of tasks and milestones per activity, and task dates that fill
 * the start, end and duration fields. It also tests milestone choices limited to their activity's
 * tasks and the lists that resource and contract tables draw from. The FormTestBase helpers
 * editar, escolher, selecionar and dialogo drive tables as a user would. tarefas and milestones
 * fetch the n-th activity's tables, counted from 0.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Projects, activities and each activity's tasks, milestones and staff hours.
 */
public class ActividadesTest extends FormTestBase {

	static Frame_Actividades pagina() {
		return (Frame_Actividades) fmeFrame.Paginas.getPage("Actividades");
	}

	static CBTabela_ActTarefas tarefas(int n) {
		// ActLista keeps one tasks table per activity, at the activity's row index.
		return (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(n);
	}

	static CBTabela_ActResultados milestones(int n) {
		return (CBTabela_ActResultados) CBData.ActLista.Lista_Resultados.elementAt(n);
	}

	@Test
	public void projectosNumeradosENomeChegaAsActividades() throws Exception {
		final CBTabela_ProjIDT p = CBData.ProjIDT;
		editar(p, "design", 0, "Projecto A");
		editar(p, "design", 1, "Projecto B");
		assertEquals("2", p.getColValue("n_ordem", 1));
		CBData.ActivIDT.on_add_row();
		escolher(CBData.ActivIDT, "id_proj_d", 0, "Projecto B");
		assertEquals("2", CBData.ActivIDT.getColValue("id_proj", 0));
		editar(p, "design", 1, "Projecto Beta");
		assertEquals("Projecto Beta", CBData.ActivIDT.getColValue("id_proj_d", 0));

		selecionar(p, 0);
		// dialogo runs the code and returns the text of the dialog it raised; both refusals happen
		// in one run.
		String msg = dialogo(new Runnable() {
			public void run() {
				assertFalse(p.on_del_row());
				assertFalse(p.on_ins_row());
			}
		});
		assertTrue(msg, msg.startsWith("Já existem Actividades definidas para o Projecto com o N.º 1 ou superior."));
		assertEquals("Projecto A", p.getColValue("design", 0));
	}

	@Test
	public void actividadesTemAsSuasPaginas() {
		CBTabela_ActivIDT a = CBData.ActivIDT;
		a.on_add_row();
		a.on_add_row();
		assertTrue(CBData.ActLista.started);
		assertEquals(2, pagina().jTabbedPane.getTabCount());
		editar(tarefas(1), "tarefa_d", 0, "Ensaios");
		selecionar(a, 0);
		assertTrue(a.on_del_row());
		assertEquals(1, a.dados.size());
		assertEquals(1, CBData.ActLista.Lista_RecursosExt.size());
		assertEquals(1, pagina().jTabbedPane.getTabCount());
		assertEquals("Actividade 1", pagina().jTabbedPane.getTitleAt(0));
		assertEquals(1, tarefas(0).index);
		assertEquals(1, milestones(0).index);
		assertEquals("1", CTabelas.Tarefas.lookup(1, "Ensaios", 2));
		assertEquals("1", a.getColValue("n_ordem", 0));
	}

	@Test
	public void datasDasTarefasDaoInicioFimEDuracao() {
		CBData.ActivIDT.on_add_row();
		CBTabela_ActTarefas t = tarefas(0);
		editar(t, "tarefa_d", 0, "Estudo");
		editar(t, "data_ini", 0, "2021-01-01");
		editar(t, "data_fim", 0, "2021-03-31");
		editar(t, "data_ini", 1, "2021-02-15");
		editar(t, "data_fim", 1, "2021-06-30");
		assertEquals("2", t.getColValue("n_ordem", 1));
		assertEquals("2021-01-01", t.PAG.getJTextField_DataIni().getText());
		assertEquals("2021-06-30", t.PAG.getJTextField_DataFim().getText());
		assertEquals("6", t.PAG.getJTextField_Duracao().getText());
		editar(t, "data_fim", 0, "");
		editar(t, "data_fim", 1, "");
		assertEquals("", t.PAG.getJTextField_DataFim().getText());
		assertEquals("", t.PAG.getJTextField_Duracao().getText());
	}

	@Test
	public void milestonesSoVeemAsTarefasDaSuaActividade() throws Exception {
		CBData.ActivIDT.on_add_row();
		CBData.ActivIDT.on_add_row();
		editar(tarefas(0), "tarefa_d", 0, "Estudo");
		editar(tarefas(1), "tarefa_d", 0, "Prototipo");
		editar(tarefas(1), "tarefa_d", 1, "Testes");
		final CBTabela_ActResultados m = milestones(1);
		SteppedComboBox c = escolher(m, "tarefa_d", 0, "Testes");
		assertEquals(3, c.getItemCount());
		assertEquals("Prototipo", c.getItemAt(1));
		assertEquals("2", m.getColValue("tarefa", 0));
		c = escolher(m, "tarefa_d", 0, null);
		assertEquals("Testes", c.getSelectedItem());

		selecionar(tarefas(1), 1);
		String msg = dialogo(new Runnable() {
			public void run() {
				assertFalse(tarefas(1).on_del_row());
			}
		});
		assertTrue(msg, msg.startsWith("Já existem Milestones definidos para a Tarefa com o N.º 2 ou superior."));
		selecionar(tarefas(0), 0);
		assertTrue(tarefas(0).on_del_row());
	}

	@Test
	public void recursosEQuadrosListamTecnicosEntidadesEActividades() {
		editar(CBData.SubContrat, "nome", 0, "Universidade X");
		editar(CBData.QuadrosSC, "nome", 0, "Eva Costa");
		CBData.ActivIDT.on_add_row();
		editar(CBData.ActivIDT, "design", 0, "Concepção");
		CBTabela ext = (CBTabela) CBData.ActLista.Lista_RecursosExt.elementAt(0);
		escolher(ext, "tecnico_d", 0, "Eva Costa");
		assertEquals("1", ext.getColValue("tecnico", 0));
		assertEquals("Universidade X", escolher(CBData.QuadrosSC, "entidade_d", 0, "Universidade X").getItemAt(1));
		assertEquals("1", CBData.QuadrosSC.getColValue("entidade", 0));
		assertEquals("1", escolher(CBData.QuadrosSC, "id_activ", 0, "1").getItemAt(1));
		assertEquals("Trabalhos especializados", escolher(CBData.QuadrosSC, "poc_d", 0, "Trabalhos especializados")
				.getItemAt(1));
		assertEquals("6221", CBData.QuadrosSC.getColValue("poc", 0));
	}
}
