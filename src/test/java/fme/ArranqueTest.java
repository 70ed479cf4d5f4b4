/*
 * Checks the state after start-up and that table cells behave as a user sees them. Every page and
 * table exists, year columns follow the application year, validators keep rejected values out,
 * combos store codes, check boxes store "1" or "", and the row buttons act on the selected row.
 * cabecalho reads the header cells that GroupableTableHeaderUI was given, by shown column and
 * header row, and returns null when no cell starts there.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.junit.Test;

/**
 * The program starts with every page and table, and its tables edit as a user edits them.
 */
public class ArranqueTest extends FormTestBase {

	static String cabecalho(CBTabela t, int col, int row) {
		// Only a cell's starting column and row match, so a position covered by a wider cell is
		// not found.
		for (int i = 0; i < t.ui.celulas.size(); i++) {
			int[] k = (int[]) t.ui.celulas.elementAt(i);
			if (k[0] == col && k[1] == row)
				return (String) t.ui.textos.elementAt(i);
		}
		return null;
	}

	@Test
	public void arrancaComPaginasTabelasEAnos() {
		assertEquals(11, fmeFrame.Paginas.paginas.size());
		assertTrue(fmeFrame.Paginas.getPage("Tecnicos") instanceof Frame_Tecnicos);
		CBTabela[] t = { CBData.ProdIDT, CBData.InovaIDT, CBData.RegPropIDT, CBData.PessoalIDT, CBData.Mercados,
				CBData.PTrabalho, CBData.Tecnicos, CBData.SubContrat, CBData.QuadrosSC, CBData.ProjIDT, CBData.ActivIDT,
				CBData.ProjQuadroIDT };
		for (int i = 0; i < t.length; i++)
			assertTrue(t[i].tag, t[i].started);
		// Tecnicos starts with six rows and one curriculum tab for each.
		assertEquals(6, CBData.Tecnicos.dados.size());
		assertEquals(6, ((Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N")).jTabbedPane.getTabCount());

		CBData.ActivIDT.on_add_row();
		// With application year 2021, Mercados and PTrabalho span ten years, 2018 to 2027, three
		// before to six after, and ProjQuadroIDT spans 2019 to 2025. ProjQuadroIDT's cols[2]
		// appears as shown column 1. QuadrosSC has a three-row header whose years, like those of
		// the external resources, run from 2021 to 2024; Tecnicos shows 2022 to 2024.
		CBData.Params.getByName("ano_cand").setStringValue("2021");
		assertEquals("2018", cabecalho(CBData.Mercados, 4, 0));
		assertEquals("2027", cabecalho(CBData.Mercados, 22, 0));
		assertEquals("2018", CBData.PTrabalho.cols[4].col_name);
		assertEquals("2027", CBData.PTrabalho.cols[13].col_name);
		assertEquals("2019", CBData.ProjQuadroIDT.cols[2].col_name);
		assertEquals("2025", CBData.ProjQuadroIDT.cols[8].col_name);
		assertEquals("2019", CBData.ProjQuadroIDT.handler.j.getColumnModel().getColumn(1).getHeaderValue());
		assertEquals(3, CBData.QuadrosSC.ui.rows);
		assertEquals("2021", cabecalho(CBData.QuadrosSC, 8, 0));
		assertEquals("2024", cabecalho(CBData.QuadrosSC, 14, 0));
		CBTabela rec = (CBTabela) CBData.ActLista.Lista_RecursosExt.elementAt(0);
		assertEquals("2021", cabecalho(rec, 2, 1));
		assertEquals("2024", cabecalho(rec, 5, 1));
		assertEquals("2022", cabecalho(CBData.Tecnicos, 13, 1));
		assertEquals("2024", cabecalho(CBData.Tecnicos, 15, 1));
	}

	@Test
	public void celulasGuardamOQueOValidadorAceita() throws Exception {
		final CBTabela t = CBData.Tecnicos;
		String msg = dialogo(new Runnable() {
			public void run() {
				editar(t, "nif", 0, "123456780");
			}
		});
		assertTrue(msg, msg.startsWith("NIF: NIF inválido"));
		assertEquals("", t.getColValue("nif", 0));
		editar(t, "nif", 0, "123456789");
		editar(t, "nif", 1, "501964843");
		assertEquals("123456789", t.getColValue("nif", 0));
		assertEquals("501964843", t.getColValue("nif", 1));

		msg = dialogo(new Runnable() {
			public void run() {
				editar(t, "data_contr", 0, "2021-13-01");
				editar(t, "htrab_sem", 0, "-5");
			}
		});
		assertNotNull(msg);
		assertEquals("", t.getColValue("data_contr", 0));
		assertEquals("", t.getColValue("htrab_sem", 0));
		assertNull(dialogo(new Runnable() {
			public void run() {
				editar(t, "data_contr", 0, "2021-12-01");
			}
		}));
		assertEquals("2021-12-01", t.getColValue("data_contr", 0));
	}

	@Test
	public void comboGuardaOCodigoECaixaGuardaUm() {
		escolher(CBData.Mercados, "pais_d", 0, "Espanha");
		assertEquals("ES", CBData.Mercados.getColValue("pais", 0));
		escolher(CBData.Mercados, "pais_d", 0, "");
		assertEquals("", CBData.Mercados.getColValue("pais", 0));

		CBTabela t = CBData.Tecnicos;
		t.handler.j.editCellAt(0, vista(t, "nova_cont"));
		((JCheckBox) t.handler.j.getEditorComponent()).doClick();
		assertEquals("1", t.getColValue("nova_cont", 0));
		t.handler.j.editCellAt(0, vista(t, "nova_cont"));
		((JCheckBox) t.handler.j.getEditorComponent()).doClick();
		assertEquals("", t.getColValue("nova_cont", 0));
	}

	@Test
	public void botoesDeLinhaActuamNaLinhaSeleccionada() {
		Frame_CurricIDT p = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		CBTabela t = CBData.ProdIDT;
		editar(t, "design", 0, "A");
		editar(t, "design", 1, "B");
		selecionar(t, 1);
		p.jButton_ProdIDTUp_mouseClicked(null);
		assertEquals("B", t.getColValue("design", 0));
		assertEquals("A", t.getColValue("design", 1));
		p.jButton_ProdIDTCopy_mouseClicked(null);
		assertEquals("B", t.getColValue("design", 1));
		assertEquals(6, t.dados.size());
		selecionar(t, 0);
		p.jButton_ProdIDTIns_mouseClicked(null);
		assertEquals("", t.getColValue("design", 0));
		assertEquals("B", t.getColValue("design", 1));
		p.jButton_ProdIDTDel_mouseClicked(null);
		p.jButton_ProdIDTDel_mouseClicked(null);
		assertEquals("B", t.getColValue("design", 0));
		p.jButton_ProdIDTAdd_mouseClicked(null);
		assertEquals(6, t.dados.size());

		// the buttons of the other pages
		clicar((Container) fmeFrame.Paginas.getPage("Projectos"), "Nova Linha");
		assertEquals(6, CBData.ProjIDT.dados.size());
	}

	static void clicar(Container c, String tip) {
		// Searches nested containers depth first, clicking every button with that tool tip. The
		// last mouse listener is called directly, so the page's own handler runs without a real
		// click.
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component b = c.getComponent(i);
			if (b instanceof JButton && tip.equals(((JButton) b).getToolTipText()))
				b.getMouseListeners()[b.getMouseListeners().length - 1]
						.mouseClicked(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
			else if (b instanceof Container)
				clicar((Container) b, tip);
		}
	}
}
