/*
 * Round-trips the form through the file actions. preencher fills fields on several pages,
 * including nine technicians and one activity with a task, a milestone and an internal resource,
 * and verificar checks each value after reading back. Other tests write small XML by hand to check
 * renumbering after opening, the dropping of market type 04, the refusal of a file whose root is
 * not fme, and what Limpar página clears.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Gravar, Abrir, Novo and Limpar página.
 */
public class FicheiroTest extends FormTestBase {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	static void preencher() {
		// The & and < in these values check that writing escapes them and reading restores them.
		CBData.Promotor.getByName("nome").setStringValue("Empresa & Filhos");
		CBData.Promotor.getByName("turismo").setStringValue("1");
		CBData.Params.getByName("ano_cand").setStringValue("2021");
		CBData.OutrasIDT.getByName("texto").setStringValue("Texto <livre>");
		// Nine technicians is three more than the six starting rows, so rows are added and the
		// curricula tabs must grow to nine when read back.
		for (int i = 0; i < 9; i++) {
			if (i >= CBData.Tecnicos.dados.size())
				CBData.Tecnicos.on_add_row();
			editar(CBData.Tecnicos, "nome", i, "Tecnico " + (i + 1));
		}
		editar(CBData.Tecnicos, "genero_d", 0, "Feminino");
		((CBRegisto_CurricTec) CBData.Tecnicos.Lista_Curricula.elementAt(8)).getByName("curriculo").setStringValue("Doutorada");
		editar(CBData.Mercados, "pais_d", 0, "Brasil");
		editar(CBData.ProjIDT, "design", 0, "Projecto A");
		CBData.ActivIDT.on_add_row();
		escolher(CBData.ActivIDT, "id_proj_d", 0, "Projecto A");
		CBTabela t = (CBTabela) CBData.ActLista.Lista_Tarefas.elementAt(0);
		editar(t, "tarefa_d", 0, "Estudo");
		editar(t, "data_ini", 0, "2021-01-01");
		editar(t, "data_fim", 0, "2021-03-31");
		escolher((CBTabela) CBData.ActLista.Lista_Resultados.elementAt(0), "tarefa_d", 0, "Estudo");
		CBTabela r = (CBTabela) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		editar(r, "tecnico_d", 0, "Tecnico 3");
		editar(r, "ano_0", 0, "120");
		editar(CBData.ProjQuadroIDT, "val_0", 1, "5000");
	}

	static void verificar() {
		assertEquals("Empresa & Filhos", CBData.Promotor.getByName("nome").v);
		// cols[7] holds 2021 because column 4 holds the year three before the application year.
		assertEquals("1", CBData.turismo);
		assertEquals("2021", CBData.PTrabalho.cols[7].col_name);
		assertEquals("Texto <livre>", CBData.OutrasIDT.getByName("texto").v);
		assertEquals(9, CBData.Tecnicos.dados.size());
		assertEquals(9, TecnicosTest.curricula().jTabbedPane.getTabCount());
		assertEquals("9 - Tecnico 9", TecnicosTest.curricula().jTabbedPane.getTitleAt(8));
		assertEquals("F", CBData.Tecnicos.getColValue("genero", 0));
		assertEquals("Doutorada",
				((CBRegisto_CurricTec) CBData.Tecnicos.Lista_Curricula.elementAt(8)).getByName("curriculo").v);
		assertEquals("BR", CBData.Mercados.getColValue("pais", 0));
		assertEquals("Brasil", CBData.Mercados.getColValue("pais_d", 0));
		assertEquals(1, CBData.ActivIDT.dados.size());
		assertEquals("1", CBData.ActivIDT.getColValue("id_proj", 0));
		assertEquals("Projecto A", CBData.ActivIDT.getColValue("id_proj_d", 0));
		CBTabela_ActTarefas t = (CBTabela_ActTarefas) CBData.ActLista.Lista_Tarefas.elementAt(0);
		assertEquals("Estudo", t.getColValue("tarefa_d", 0));
		// 2021-01-01 to 2021-03-31 gives duration 3, January to March.
		assertEquals("3", t.PAG.getJTextField_Duracao().getText());
		assertEquals("1", ((CBTabela) CBData.ActLista.Lista_Resultados.elementAt(0)).getColValue("tarefa", 0));
		CBTabela r = (CBTabela) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		assertEquals("3", r.getColValue("tecnico", 0));
		assertEquals("120", r.getColValue("ano_0", 0));
		assertEquals("5000", CBData.ProjQuadroIDT.getColValue("val_0", 1));
		// preencher never sets this description; it belongs to the table's own row 1.
		assertEquals("Valor do Incentivo UE afecto ao Promotor", CBData.ProjQuadroIDT.getColValue("quadro_d", 1));
	}

	@Test
	public void gravarEAbrirDevolvemOFormulario() throws Exception {
		preencher();
		File f = pasta.newFile("form.xml");
		janela.gravar(f);
		janela.novo();
		assertEquals(6, CBData.Tecnicos.dados.size());
		assertEquals(0, CBData.ActivIDT.dados.size());
		janela.abrir(f);
		verificar();
	}

	@Test
	public void renumerarDepoisDeAbrirMantemOsTecnicosDasActividades() throws Exception {
		File f = pasta.newFile("form.xml");
		Files.write(f.toPath(), ("<fme><Tecnicos><Reg><nome>Ana</nome></Reg><Reg><nome>Rui</nome></Reg></Tecnicos>"
				+ "<ActivIDT><Reg><ActRecursosInt><Reg><tecnico>2</tecnico></Reg></ActRecursosInt></Reg></ActivIDT></fme>")
				.getBytes("UTF-8"));
		janela.abrir(f);
		CBTabela r = (CBTabela) CBData.ActLista.Lista_RecursosInt.elementAt(0);
		selecionar(CBData.Tecnicos, 0);
		CBData.Tecnicos.on_ins_row();
		assertEquals("3", r.getColValue("tecnico", 0));
		assertEquals("Rui", r.getColValue("tecnico_d", 0));
	}

	@Test
	public void abrirDuasVezesDaOMesmoQueUma() throws Exception {
		preencher();
		File f = pasta.newFile("form.xml");
		janela.gravar(f);
		janela.abrir(f);
		janela.abrir(f);
		verificar();
	}

	@Test
	public void mercadoDoTipo04EDescartadoAoAbrir() throws Exception {
		File f = pasta.newFile("form.xml");
		Files.write(f.toPath(), ("<fme><Mercados><Reg><tipo>04</tipo><design>Bem</design></Reg>"
				+ "<Reg><tipo>02</tipo></Reg></Mercados></fme>").getBytes("UTF-8"));
		janela.abrir(f);
		assertEquals("", CBData.Mercados.getColValue("tipo", 0));
		assertEquals("", CBData.Mercados.getColValue("tipo_d", 0));
		assertEquals("Bem", CBData.Mercados.getColValue("design", 0));
		assertEquals("Exportação UE", CBData.Mercados.getColValue("tipo_d", 1));
	}

	@Test
	public void ficheiroQueNaoEFormularioERecusado() throws Exception {
		final File f = pasta.newFile("outro.xml");
		Files.write(f.toPath(), "<html><Tecnicos/></html>".getBytes("UTF-8"));
		String msg = dialogo(new Runnable() {
			public void run() {
				janela.abrir(f);
			}
		});
		assertNotNull(msg);
		assertTrue(msg, msg.startsWith("Não foi possível abrir o ficheiro"));
	}

	@Test
	public void limparPaginaLimpaOsDadosDaPagina() {
		editar(CBData.ProdIDT, "design", 0, "P");
		editar(CBData.RegPropIDT, "design", 0, "R");
		CBData.OutrasIDT.getByName("texto").setStringValue("T");
		janela.mostrar("CurricIDT");
		janela.menu("Limpar página");
		assertTrue(CBData.ProdIDT.isEmpty());
		assertTrue(CBData.RegPropIDT.isEmpty());
		assertEquals("", ((Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT")).getJTextArea_OutrasIDT().getText());

		CBData.Tecnicos.on_add_row();
		editar(CBData.Tecnicos, "nome", 6, "Ana");
		janela.mostrar("Tecnicos");
		janela.menu("Limpar página");
		assertEquals(6, CBData.Tecnicos.dados.size());
		assertEquals(6, TecnicosTest.curricula().jTabbedPane.getTabCount());
	}
}
