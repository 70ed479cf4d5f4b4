/*
 * Holds named fields bound to Swing components and keeps each field's value in step with its
 * component. Every edit of a text component or toggle of a check box reaches Campo.mudou, which
 * stores the text in v only when the validator accepts it and then calls on_update, which tells
 * the tables in ligadas. Clear and xmlValue write to the components, not to v, so v follows
 * through the same listeners. validar reports refused and missing required values, and xmlPrint
 * writes v for each field in the order they were added.
 */
package fme;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Named fields of a page, each bound to a text component or a check box ("1" when checked),
 * written to and read from XML as <tag><field>v</field>...</tag>.
 */
class CBRegisto implements XMLDataHandler {

	String tag;
	String pagina;
	String titulo;
	Vector campos = new Vector();
	// tables told of every change, through on_external_update(field name)
	Vector ligadas = new Vector();

	class Campo {
		String nome, titulo;
		// the value; "" while the component holds what the validator refuses
		String v = "";
		// the value after Clear
		String df = "";
		JComponent comp;
		CFType vld;
		boolean obrig;

		double valueAsDouble() {
			try {
				// A comma is read as the decimal point, so "12,5" gives 12.5; an empty or
				// unparseable value gives 0.
				return v.length() == 0 ? 0 : Double.parseDouble(v.replace(',', '.'));
			} catch (NumberFormatException e) {
				return 0;
			}
		}

		void setStringValue(String s) {
			// A check box is ticked only for exactly "1"; setting the text fires the document
			// listener, which updates v.
			if (comp instanceof JCheckBox)
				((JCheckBox) comp).setSelected("1".equals(s));
			else
				((JTextComponent) comp).setText(s);
		}

		String texto() {
			return comp instanceof JCheckBox ? (((JCheckBox) comp).isSelected() ? "1" : "") : ((JTextComponent) comp).getText();
		}

		void mudou() {
			String s = texto();
			// With VLD_INT, typing "12a" leaves the component showing "12a" while v becomes "".
			v = (vld == null || s.length() == 0 || vld.valida(s) == null) ? s : "";
			on_update(nome);
		}
	}

	CBRegisto(String tag, String pagina, String titulo) {
		this.tag = tag;
		this.pagina = pagina;
		this.titulo = titulo;
	}

	Campo add(String nome, String titulo, JComponent comp, CFType vld, boolean obrig) {
		final Campo c = new Campo();
		c.nome = nome;
		c.titulo = titulo;
		c.comp = comp;
		c.vld = vld;
		c.obrig = obrig;
		campos.add(c);
		if (comp instanceof JCheckBox)
			((JCheckBox) comp).addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					c.mudou();
				}
			});
		else
			((JTextComponent) comp).getDocument().addDocumentListener(new DocumentListener() {
				public void insertUpdate(DocumentEvent e) {
					c.mudou();
				}

				public void removeUpdate(DocumentEvent e) {
					c.mudou();
				}

				// Attribute changes leave the text as it is, so only inserts and removals go to
				// mudou.
				public void changedUpdate(DocumentEvent e) {
				}
			});
		return c;
	}

	Campo getByName(String nome) {
		for (int i = 0; i < campos.size(); i++)
			if (((Campo) campos.elementAt(i)).nome.equals(nome))
				return (Campo) campos.elementAt(i);
		return null;
	}

	/** Called after every change of a field. */
	void on_update(String nome) {
		for (int i = 0; i < ligadas.size(); i++)
			((CBTabela) ligadas.elementAt(i)).on_external_update(nome);
	}

	void bind_ano_cand_update(CBTabela t) {
		ligadas.add(t);
		// Called right after binding, so the table sees the current year before any later change.
		t.on_external_update("ano_cand");
	}

	void Clear() {
		for (int i = 0; i < campos.size(); i++)
			((Campo) campos.elementAt(i)).setStringValue(((Campo) campos.elementAt(i)).df);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null)
			err_list = new CHValid_Grp(this, titulo);
		for (int i = 0; i < campos.size(); i++) {
			Campo c = (Campo) campos.elementAt(i);
			// Text present with v empty means the validator refused it, so the validator is asked
			// again for the reason; only otherwise is an empty required field reported.
			if (c.texto().length() > 0 && c.v.length() == 0)
				err_list.add_msg(new CHValid_Msg(c.nome, c.titulo + ": " + c.vld.valida(c.texto())));
			else if (c.obrig && c.v.length() == 0)
				err_list.add_msg(new CHValid_Msg(c.nome, c.titulo + " - %o"));
		}
		return err_list;
	}

	public String xmlPrint() {
		String xml = "<" + tag + ">\n";
		for (int i = 0; i < campos.size(); i++)
			xml += _lib.xml_encode(((Campo) campos.elementAt(i)).nome, ((Campo) campos.elementAt(i)).v);
		return xml + "</" + tag + ">\n";
	}

	public XMLDataHandler getHandler(String path) {
		return null;
	}

	public void xmlBegin(String path) {
	}

	public void xmlValue(String path, String v) {
		// The last path segment names the field, e.g. nome in /fme/Promotor/nome; names that match
		// no field are ignored.
		Campo c = getByName(path.substring(path.lastIndexOf('/') + 1));
		if (c != null)
			c.setStringValue(v);
	}
}
