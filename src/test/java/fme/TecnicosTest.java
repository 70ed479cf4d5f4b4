/*
 * Checks that the technicians table, the curricula tabs (one per technician row) and the first
 * activity's internal-resources table stay in step as rows are typed, inserted, deleted and
 * renamed. Each test starts from the empty form that limpar gives, types cells with editar, then
 * reads back tab titles, curricula records and resource column values.
 */
package fme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Technicians, their curricula tabs and the activities' references to them stay in step.
 */
public class TecnicosTest extends FormTestBase {

	static Frame_CurricInt_N curricula() {
		return (Frame_CurricInt_N) fmeFrame.Paginas.getPage("CurricInt_N");
	}

	static CBTabela_ActRecursosInt recursos() {
		// Adds an activity only when there is none, so repeated calls within a test return the
		// same first activity's resources table and add no more rows.
		if (CBData.ActivIDT.dados.size() == 0)
			CBData.ActivIDT.on_add_row();
		return (CBTabela_ActRecursosInt) CBData.ActLista.Lista_RecursosInt.elementAt(0);
	}

	@Test
	public void linhasCurriculaESeparadorasAndamJuntas() {
		CBTabela_Tecnicos t = CBData.Tecnicos;
		editar(t, "nome", 0, "Ana Maria Sousa Lopes");
		editar(t, "nif", 0, "123456789");
		editar(t, "nome", 1, "Rui");
		// The title shown here is the first 12 characters of "1 - Ana Maria Sousa Lopes" followed
		// by "...", while the tooltip keeps the full text.
		assertEquals("1 - Ana Mari...", curricula().jTabbedPane.getTitleAt(0));
		assertEquals("1 - Ana Maria Sousa Lopes", curricula().jTabbedPane.getToolTipTextAt(0));
		Frame_CurricTec c = ((CBRegisto_CurricTec) t.Lista_Curricula.elementAt(0)).PAG;
		assertEquals("123456789", c.getJTextField_NIF().getText());
		assertFalse(c.getJTextField_Nome().isEditable());
		c.getJTextArea_Curriculo().setText("Engenheira");
		assertEquals("Engenheira", c.CBData_CurricTec.getByName("curriculo").v);

		editar(recursos(), "tecnico_d", 0, "Rui");
		// Choosing the name "Rui" stores his order number, 2, in the tecnico column.
		assertEquals("2", recursos().getColValue("tecnico", 0));
		selecionar(t, 1);
		// Inserting at selected row 1 grows the six rows to 7. Rui moves to index 2 with order
		// number 3, and the resource row follows him from "2" to "3" while keeping his name.
		assertTrue(t.on_ins_row());
		assertEquals(7, t.dados.size());
		assertEquals(7, t.Lista_Curricula.size());
		assertEquals(7, curricula().jTabbedPane.getTabCount());
		assertEquals("3 - Rui", curricula().jTabbedPane.getTitleAt(2));
		assertEquals("3", t.getColValue("n_ordem", 2));
		assertEquals("3", recursos().getColValue("tecnico", 0));
		assertEquals("Rui", recursos().getColValue("tecnico_d", 0));

		assertTrue(t.on_add_row());
		assertEquals(8, curricula().jTabbedPane.getTabCount());
		// Clears the reference to Rui first, because the next test shows that deletion is refused
		// while activities point at the technician being deleted or one after it.
		recursos().Clear();
		selecionar(t, 1);
		assertTrue(t.on_del_row());
		assertEquals(7, t.dados.size());
		assertEquals(7, t.Lista_Curricula.size());
		assertEquals("2 - Rui", curricula().jTabbedPane.getTitleAt(1));
		assertEquals("Rui", ((CBRegisto_CurricTec) t.Lista_Curricula.elementAt(1)).getByName("nome").v);
	}

	@Test
	public void apagarTecnicoComActividadesERecusado() throws Exception {
		final CBTabela_Tecnicos t = CBData.Tecnicos;
		editar(t, "nome", 0, "Ana");
		editar(t, "nome", 1, "Rui");
		editar(recursos(), "tecnico_d", 0, "Rui");
		selecionar(t, 0);
		// The refusal message is captured and closed by dialogo; the assertFalse inside still
		// fails the test if deletion goes ahead.
		String msg = dialogo(new Runnable() {
			public void run() {
				assertFalse(t.on_del_row());
			}
		});
		assertTrue(msg, msg.startsWith("Já existem Actividades atribuídas ao Técnico com o N.º 1 ou superior."));
		assertEquals("Ana", t.getColValue("nome", 0));
		assertEquals(6, curricula().jTabbedPane.getTabCount());
		assertFalse(t.on_copy_row());
		assertFalse(t.on_up_row());
	}

	@Test
	public void mudarONomeChegaAosRecursosDasActividades() {
		CBTabela_Tecnicos t = CBData.Tecnicos;
		editar(t, "nome", 0, "Ana");
		CBTabela_ActRecursosInt r = recursos();
		SteppedComboBox c = escolher(r, "tecnico_d", 0, "Ana");
		assertEquals("1", r.getColValue("tecnico", 0));
		editar(t, "nome", 0, "Ana Lopes");
		assertEquals("Ana Lopes", r.getColValue("tecnico_d", 0));
		// Renaming also changes the entry at index 1 of the combo that was already built for the
		// resource cell.
		assertEquals("Ana Lopes", c.getItemAt(1));
	}
}
