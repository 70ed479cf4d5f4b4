/*
 * Builds the main window: it registers eleven pages in order, lists their captions on the left,
 * and shows the chosen page alone in a desktop pane on the right. Menu items route by label to
 * menu, which makes a new form, reads or writes the form's XML through CBData, exits, or clears,
 * validates or prints the page named by pagina. Validation walks every page's result group and
 * flattens it into validacao, whose lines open their owning page when chosen.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * The main window: the list of pages, the page chosen, and the menu that makes a new form, opens
 * and saves it, clears, validates and prints pages.
 */
public class fmeFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	static Font letra = new Font("Dialog", Font.PLAIN, 11);
	static Font letra_bold = new Font("Dialog", Font.BOLD, 11);
	static Font letra_titulo = new Font("Dialog", Font.BOLD, 14);
	static ImageIcon logoPagina = icone("logoPagina");
	static ImageIcon copiarLinha = icone("copiarLinha");
	static ImageIcon subirLinha = icone("subirLinha");
	static ImageIcon novaLinha = icone("novaLinha");
	static ImageIcon inserirLinha = icone("inserirLinha");
	static ImageIcon apagarLinha = icone("apagarLinha");
	static String title = "Formulário de Candidatura a Incentivos de I&DT";

	/**
	 * Each icon is read as the class-path resource /icons/<name>.png when the class is loaded.
	 */
	static ImageIcon icone(String nome) {
		return new ImageIcon(fmeFrame.class.getResource("/icons/" + nome + ".png"));
	}

	/** The pages of the form, in order, by name. */
	static class Paginas {
		/**
		 * The three vectors are parallel: index i of nomes, captions and paginas describes one
		 * page, in the order add was called. The page list and validation both follow this order.
		 */
		static Vector nomes = new Vector();
		static Vector captions = new Vector();
		static Vector paginas = new Vector();

		static void add(String nome, String caption, Pagina_Base p) {
			nomes.add(nome);
			captions.add(caption);
			paginas.add(p);
			// Each page receives its name through set_params, with an empty parameter map, when it
			// is registered.
			p.set_params(nome, new HashMap());
		}

		static Pagina_Base getPage(String nome) {
			// An unknown name gives null here and an empty caption in getCaption. A duplicate name
			// resolves to its first registration.
			int i = nomes.indexOf(nome);
			return i < 0 ? null : (Pagina_Base) paginas.elementAt(i);
		}

		static String getCaption(String nome) {
			int i = nomes.indexOf(nome);
			return i < 0 ? "" : (String) captions.elementAt(i);
		}
	}

	JList jList_Paginas = new JList();
	JDesktopPane jDesktopPane = new JDesktopPane();
	JFileChooser jFileChooser = new JFileChooser();
	// the lines of the last validation, each {page, text}
	Vector validacao = new Vector();
	/**
	 * Name of the page on show, set by mostrar; Limpar página and Imprimir página act on it. The
	 * constructor selects the first page, so the field is filled before the window appears.
	 */
	String pagina = "";

	fmeFrame() {
		super(title);
		Paginas.add("Promotor", "Pág. 1 - Identificação do Promotor", new Frame_Promotor());
		Paginas.add("CurricIDT", "Pág. 2 - Curriculum de Inovação e I&DT", new Frame_CurricIDT());
		Paginas.add("EstrutIDT", "Pág. 3 - Estrutura de I&DT", new Frame_EstrutIDT());
		Paginas.add("Mercados", "Pág. 4 - Actividade Económica por Mercado", new Frame_Mercados());
		Paginas.add("PTrabalho", "Pág. 5 - Postos de Trabalho", new Frame_PTrabalho());
		Paginas.add("Projectos", "Pág. 6 - Projectos de I&DT", new Frame_Projectos());
		Paginas.add("Actividades", "Pág. 7 - Actividades", new Frame_Actividades());
		Paginas.add("Tecnicos", "Pág. 8 - Pessoal Técnico", new Frame_Tecnicos());
		Paginas.add("CurricInt_N", "Pág. 9 - Curricula do Pessoal Técnico", new Frame_CurricInt_N());
		Paginas.add("QuadrosSC", "Pág. 10 - Investigação por Contrato", new Frame_QuadrosSC());
		Paginas.add("Centros", "Pág. 11 - Projectos do Programa Quadro da UE", new Frame_Centros());
		// Removing each internal frame's north pane hides its title bar. The cast requires every
		// registered page to be a JInternalFrame.
		for (int i = 0; i < Paginas.paginas.size(); i++)
			((BasicInternalFrameUI) ((JInternalFrame) Paginas.paginas.elementAt(i)).getUI()).setNorthPane(null);
		// Runs after every page is registered; ArranqueTest expects every table to be started and
		// Tecnicos to hold six rows afterwards.
		CBData.criar();

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setSize(1280, 800);
		jList_Paginas.setListData(Paginas.captions);
		jList_Paginas.setFont(letra);
		jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jList_Paginas.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// An index of -1, as when the selection is cleared, shows nothing; otherwise the
				// index maps back to a name through nomes.
				if (jList_Paginas.getSelectedIndex() >= 0)
					mostrar((String) Paginas.nomes.elementAt(jList_Paginas.getSelectedIndex()));
			}
		});
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jList_Paginas),
				new JScrollPane(jDesktopPane));
		split.setDividerLocation(230);
		getContentPane().add(split, BorderLayout.CENTER);

		JMenuBar mb = new JMenuBar();
		JMenu m = new JMenu("Ficheiro");
		item(m, "Novo");
		item(m, "Abrir...");
		item(m, "Gravar...");
		item(m, "Sair");
		mb.add(m);
		m = new JMenu("Página");
		item(m, "Limpar página");
		item(m, "Validar");
		item(m, "Imprimir página");
		mb.add(m);
		setJMenuBar(mb);
		jFileChooser.setFileFilter(new FileNameExtensionFilter("Formulário (*.xml)", "xml"));
		// Fires the selection listener, which shows the first page and sets pagina.
		jList_Paginas.setSelectedIndex(0);
	}

	/**
	 * The label is both the text shown and the key that menu compares, so a renamed item needs the
	 * same change in menu.
	 */
	void item(JMenu m, final String nome) {
		JMenuItem i = new JMenuItem(nome);
		i.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				menu(nome);
			}
		});
		m.add(i);
	}

	void menu(String nome) {
		// Cancelling a file dialog makes its branch false. The later branches test other labels,
		// so nothing happens.
		if (nome.equals("Novo"))
			novo();
		else if (nome.equals("Abrir...") && jFileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
			abrir(jFileChooser.getSelectedFile());
		else if (nome.equals("Gravar...") && jFileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			File f = jFileChooser.getSelectedFile();
			// Adds .xml when the name lacks it in any letter case: "form" becomes "form.xml",
			// while "Form.XML" is kept.
			gravar(f.getName().toLowerCase().endsWith(".xml") ? f : new File(f.getPath() + ".xml"));
		} else if (nome.equals("Sair"))
			System.exit(0);
		else if (nome.equals("Limpar página"))
			Paginas.getPage(pagina).clear_page();
		else if (nome.equals("Validar"))
			validar();
		else if (nome.equals("Imprimir página"))
			Paginas.getPage(pagina).print_page();
	}

	/** Shows the page nome. */
	void mostrar(String nome) {
		// nome must be registered and its page must be a JInternalFrame.
		JInternalFrame f = (JInternalFrame) Paginas.getPage(nome);
		pagina = nome;
		// Only one page sits in the desktop at a time. The preferred size follows the page so the
		// surrounding scroll pane can reach all of it.
		jDesktopPane.removeAll();
		f.setLocation(0, 0);
		jDesktopPane.add(f);
		f.setVisible(true);
		jDesktopPane.setPreferredSize(new Dimension(f.getWidth(), f.getHeight()));
		jDesktopPane.revalidate();
		jDesktopPane.repaint();
		// Keeps the list in step when a page is shown from the validation list rather than picked
		// in the page list.
		jList_Paginas.setSelectedIndex(Paginas.nomes.indexOf(nome));
	}

	void novo() {
		// Clears every page in list order; FicheiroTest expects Tecnicos back at six rows and no
		// activities afterwards.
		for (int i = 0; i < Paginas.paginas.size(); i++)
			((Pagina_Base) Paginas.paginas.elementAt(i)).clear_page();
	}

	void abrir(File f) {
		// The form is cleared before reading so the file's data does not add to what was there. On
		// failure it is cleared again so a half-read form is not left.
		novo();
		try {
			CBData.xmlRead(f);
		} catch (Exception e) {
			novo();
			JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro: " + e.getMessage(), "Abrir",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	void gravar(File f) {
		try {
			CBData.xmlPrint(f);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Não foi possível gravar o ficheiro: " + e.getMessage(), "Gravar",
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/** Validates every page and lists the messages; choosing one shows its page. */
	void validar() {
		// The list is rebuilt from empty on every run.
		validacao.clear();
		for (int i = 0; i < Paginas.paginas.size(); i++)
			listar(((Pagina_Base) Paginas.paginas.elementAt(i)).validar_pg(), (String) Paginas.nomes.elementAt(i), "");
		if (validacao.isEmpty()) {
			JOptionPane.showMessageDialog(this, "O formulário não tem erros nem avisos.", "Validar",
					JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		Vector textos = new Vector();
		for (int i = 0; i < validacao.size(); i++)
			textos.add(((String[]) validacao.elementAt(i))[1]);
		// The line at index i of the list and of validacao is the same, so a chosen line finds its
		// page.
		final JList l = new JList(textos);
		l.setFont(letra);
		l.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (l.getSelectedIndex() >= 0)
					mostrar(((String[]) validacao.elementAt(l.getSelectedIndex()))[0]);
			}
		});
		// A JDialog built this way is not modal, so pages can be opened from it while it stays up.
		JDialog d = new JDialog(this, "Validação");
		d.getContentPane().add(new JScrollPane(l));
		d.setSize(600, 500);
		d.setLocationRelativeTo(this);
		d.setVisible(true);
	}

	/** Adds the lines of g and its groups; a group whose page is not listed belongs to pag. */
	void listar(CHValid_Grp g, String pag, String margem) {
		// A group whose count is 0 adds no line, and its subgroups are not visited.
		if (g.count() == 0)
			return;
		// A group that names a registered page becomes the owner of its lines and its subgroups;
		// otherwise the parent's page is kept.
		if (g.pagina != null && Paginas.getPage(g.pagina) != null)
			pag = g.pagina;
		// Each level indents by three more spaces, and messages by six beyond their group. A
		// message in a group one level down gets 3+6=9 spaces.
		validacao.add(new String[] { pag, margem + g.titulo });
		for (int i = 0; i < g.msgs.size(); i++)
			validacao.add(new String[] { pag, margem + "      " + g.msgs.elementAt(i) });
		for (int i = 0; i < g.grps.size(); i++)
			listar((CHValid_Grp) g.grps.elementAt(i), pag, margem + "   ");
	}

	public static void main(String[] args) {
		// The window is built on the event dispatch thread, as Swing requires.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new fmeFrame().setVisible(true);
			}
		});
	}
}
