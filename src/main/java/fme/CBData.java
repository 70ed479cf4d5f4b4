/*
 * Builds the form's registers and tables once the pages exist, and saves them to and loads them
 * from one XML file. criar binds each register field to a page component, creates every table, and
 * files each handler in lista under its tag. xmlPrint writes the handlers in lista order inside a
 * root fme element. xmlRead walks the file with SAX and keeps a stack of handlers: the top one
 * gets each begin and value event, and a handler handed back by getHandler takes over until its
 * own element closes. criar must run before either file method, since both go through lista.
 */
package fme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Stack;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The data of the form: registers and tables, created once the pages are registered, and the XML
 * file they are saved to and opened from.
 */
class CBData {

	static CBRegisto Params, Promotor, EstrutIDT, OutrasIDT;
	// "1" for a tourism promoter
	static String turismo = "";

	static CBTabela_ProdIDT ProdIDT;
	static CBTabela_InovaIDT InovaIDT;
	static CBTabela_RegPropIDT RegPropIDT;
	static CBTabela_PessoalIDT PessoalIDT;
	static CBTabela_Mercados Mercados;
	static CBTabela_PTrabalho PTrabalho;
	static CBTabela_Tecnicos Tecnicos;
	static CBTabela_SubContrat SubContrat;
	static CBTabela_QuadrosSC QuadrosSC;
	static CBTabela_ProjIDT ProjIDT;
	static CBTabela_ActivIDT ActivIDT;
	static CBTabela_ProjQuadroIDT ProjQuadroIDT;
	static CBActLista ActLista = new CBActLista();

	// everything saved, by XML tag, in file order: a table comes after those its codes come from
	static LinkedHashMap lista = new LinkedHashMap();

	static void criar() {
		Frame_Promotor pr = (Frame_Promotor) fmeFrame.Paginas.getPage("Promotor");
		Params = new CBRegisto("Params", "Promotor", "Parâmetros da candidatura");
		// The year field's default is the current year; it reaches the component through the
		// Params.Clear call below.
		Params.add("ano_cand", "Ano de Candidatura", pr.getJTextField_AnoCand(), CFLib.VLD_INT, true).df = Integer
				.toString(Calendar.getInstance().get(Calendar.YEAR));
		// Keeps turismo equal to the check box value, "1" or "", after each change; this override
		// makes no super call, so tables in Promotor's ligadas are not told of changes.
		Promotor = new CBRegisto("Promotor", "Promotor", "Identificação do promotor") {
			void on_update(String nome) {
				turismo = getByName("turismo") == null ? "" : getByName("turismo").v;
			}
		};
		Promotor.add("nome", "Nome ou Designação Social", pr.getJTextField_Nome(), null, true);
		Promotor.add("dt_inicio_act", "Data de Início de Actividade", pr.getJTextField_DtInicioAct(), CFLib.VLD_DATA, false);
		Promotor.add("turismo", "Promotor do sector do turismo", pr.getJCheckBox_Turismo(), null, false);
		Frame_EstrutIDT es = (Frame_EstrutIDT) fmeFrame.Paginas.getPage("EstrutIDT");
		EstrutIDT = new CBRegisto("EstrutIDT", "EstrutIDT", "Estrutura de I&DT");
		EstrutIDT.add("depart", "Departamento de I&DT", es.getJCheckBox_Depart(), null, false);
		EstrutIDT.add("lab", "Laboratório", es.getJCheckBox_Lab(), null, false);
		Frame_CurricIDT cu = (Frame_CurricIDT) fmeFrame.Paginas.getPage("CurricIDT");
		OutrasIDT = new CBRegisto("OutrasIDT", "CurricIDT", "Outras actividades de I&DT");
		OutrasIDT.add("texto", "Outras actividades de I&DT", cu.getJTextArea_OutrasIDT(), null, false);
		// Puts df into the year component; its document listener then copies the text into v, so
		// ano_cand holds the current year before the tables are created.
		Params.Clear();

		ProdIDT = new CBTabela_ProdIDT();
		InovaIDT = new CBTabela_InovaIDT();
		RegPropIDT = new CBTabela_RegPropIDT();
		PessoalIDT = new CBTabela_PessoalIDT();
		Mercados = new CBTabela_Mercados();
		PTrabalho = new CBTabela_PTrabalho();
		Tecnicos = new CBTabela_Tecnicos();
		SubContrat = new CBTabela_SubContrat();
		QuadrosSC = new CBTabela_QuadrosSC();
		ProjIDT = new CBTabela_ProjIDT();
		ActivIDT = new CBTabela_ActivIDT();
		ProjQuadroIDT = new CBTabela_ProjQuadroIDT();

		XMLDataHandler[] l = { Params, Promotor, EstrutIDT, OutrasIDT, ProdIDT, InovaIDT, RegPropIDT, PessoalIDT,
				Mercados, PTrabalho, Tecnicos, SubContrat, QuadrosSC, ProjIDT, ActivIDT, ProjQuadroIDT };
		for (int i = 0; i < l.length; i++)
			lista.put(l[i] instanceof CBTabela ? ((CBTabela) l[i]).tag : ((CBRegisto) l[i]).tag, l[i]);
	}

	static void xmlPrint(File f) throws Exception {
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
		for (Iterator i = lista.values().iterator(); i.hasNext();)
			w.write(((XMLDataHandler) i.next()).xmlPrint());
		w.write("</fme>\n");
		w.close();
	}

	/** Reads a saved form into the data as it is; the caller clears it first. */
	static void xmlRead(File f) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(f, new DefaultHandler() {
			String path = "";
			StringBuffer texto = new StringBuffer();
			// the handlers, and the paths at which each took over
			Stack handlers = new Stack(), paths = new Stack();

			public void startElement(String uri, String local, String name, Attributes a) throws SAXException {
				// path lists the open elements, e.g. /fme/Promotor/nome; only the root element has
				// its last slash at index 0, and any root other than fme stops the read with a
				// SAXException.
				path += "/" + name;
				texto.setLength(0);
				if (path.lastIndexOf('/') == 0) {
					if (!path.equals("/fme"))
						throw new SAXException("O ficheiro não é um formulário");
					return;
				}
				// A handler returned here is pushed with its path and then gets xmlBegin for its
				// own element; otherwise the current handler keeps the element.
				XMLDataHandler h = ((XMLDataHandler) handlers.peek()).getHandler(path);
				if (h != null) {
					handlers.push(h);
					paths.push(path);
				}
				((XMLDataHandler) handlers.peek()).xmlBegin(path);
			}

			public void characters(char[] ch, int start, int n) {
				texto.append(ch, start, n);
			}

			public void endElement(String uri, String local, String name) {
				((XMLDataHandler) handlers.peek()).xmlValue(path, texto.toString());
				// A handler is popped only when the element where it took over closes, not when
				// inner elements end.
				if (path.equals(paths.peek())) {
					handlers.pop();
					paths.pop();
				}
				texto.setLength(0);
				path = path.substring(0, path.lastIndexOf('/'));
			}

			public void startDocument() {
				handlers.push(new CBRegisto("fme", "", "") {
					public XMLDataHandler getHandler(String p) {
						// Only direct children of fme are looked up: in /fme/Promotor the last
						// slash is at index 4 and substring(5) gives Promotor; a tag not in lista
						// gives null, so its contents reach this root handler, which has no fields
						// and drops them.
						return p.lastIndexOf('/') == 4 ? (XMLDataHandler) lista.get(p.substring(5)) : null;
					}
				});
				paths.push("");
			}
		});
	}
}
