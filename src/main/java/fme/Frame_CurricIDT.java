/*
 * Builds a fixed-position Swing page with three editable tables and one wrapping text area, and
 * ties it to four data sets held in CBData for row editing, clearing, validation and printing.
 * Every component is created lazily by a get method that checks its field for null, and the
 * constructor triggers the whole tree at once: initialize calls getJContentPane, which calls each
 * panel getter, which calls its scroll-pane getter, which calls its table or text-area getter.
 * Each table section carries five buttons whose mouse adapters, defined after the frame class,
 * call back into the frame, and the frame passes each click on to the matching row operation in
 * CBData. The tag stored by set_params feeds the caption lookup in print_page and validar_pg.
 * print_page must run before print, because it creates the CHPrint object that print hands every
 * call to.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * Every container here has a null layout, so each child's place and size come only from its
 * setBounds rectangle; moving or resizing one component means editing its numbers by hand, and
 * sometimes the numbers of the components below it too.
 */
public class Frame_CurricIDT extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created once by getJContentPane and then reused; it is null only until initialize runs from
	 * the constructor.
	 */
	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	/**
	 * Each of the three table sections (ProdIDT, InovaIDT, RegPropIDT) uses the same nine fields:
	 * a panel, its heading label, a scroll pane, the JTable_Tip inside it and five row buttons.
	 */
	private JPanel jPanel_ProdIDT = null;
	private JLabel jLabel_ProdIDT = null;
	private JScrollPane jScrollPane_ProdIDT = null;
	private JTable_Tip jTable_ProdIDT = null;
	private JButton jButton_ProdIDTCopy = null;
	private JButton jButton_ProdIDTUp = null;
	private JButton jButton_ProdIDTAdd = null;
	private JButton jButton_ProdIDTIns = null;
	private JButton jButton_ProdIDTDel = null;

	private JPanel jPanel_InovaIDT = null;
	private JLabel jLabel_InovaIDT = null;
	private JScrollPane jScrollPane_InovaIDT = null;
	private JTable_Tip jTable_InovaIDT = null;
	private JButton jButton_InovaIDTCopy = null;
	private JButton jButton_InovaIDTUp = null;
	private JButton jButton_InovaIDTAdd = null;
	private JButton jButton_InovaIDTIns = null;
	private JButton jButton_InovaIDTDel = null;

	private JPanel jPanel_RegPropIDT = null;
	private JLabel jLabel_RegPropIDT = null;
	private JScrollPane jScrollPane_RegPropIDT = null;
	private JTable_Tip jTable_RegPropIDT = null;
	private JButton jButton_RegPropIDTCopy = null;
	private JButton jButton_RegPropIDTUp = null;
	private JButton jButton_RegPropIDTAdd = null;
	private JButton jButton_RegPropIDTIns = null;
	private JButton jButton_RegPropIDTDel = null;

	/**
	 * The fourth section has no buttons and no table: it holds only a heading and a scrolling text
	 * area.
	 */
	private JPanel jPanel_OutrasIDT = null;
	private JLabel jLabel_OutrasIDT = null;
	private JScrollPane jScrollPane_OutrasIDT = null;
	private JTextArea jTextArea_OutrasIDT = null;

	/**
	 * Because initialize builds the entire tree, every component field above is non-null once this
	 * constructor returns.
	 */
	public Frame_CurricIDT() {
		super();
		initialize();
	}

	/**
	 * Always reports 630 by 1065, whatever setSize gave the frame. 1065 is 10 pixels below the
	 * bottom of the last panel, which ends at 585 + 470 = 1055.
	 */
	public Dimension getSize() {
		return new Dimension(630, 1065);
	}

	/**
	 * Only y changes, so x, width and height are kept. A positive by moves the component up and a
	 * negative one moves it down; for example, the ProdIDT panel at y 50 with by 30 ends at y 20.
	 */
	void up_component(Component c, int by) {
		Rectangle r = c.getBounds();
		r.y -= by;
		c.setBounds(r);
	}
	// hides the page title and moves the panels up into its place
	public void tirar_titulo() {
		// The shift of 30 equals the title label's height (it spans y 10 to 40), so the first
		// panel lands at y 20 and the 10-pixel gaps between panels stay as they were. Nothing
		// records that the shift happened: a second call moves all four panels up another 30, and
		// getSize keeps reporting the unshifted height.
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);

		up_component(jPanel_ProdIDT, 30);
		up_component(jPanel_InovaIDT, 30);
		up_component(jPanel_RegPropIDT, 30);
		up_component(jPanel_OutrasIDT, 30);
	}
	/**
	 * Passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; it keeps its initial
	 * value until set_params replaces it.
	 */
	String tag = "";
	/**
	 * Only the tag is stored. Call this before print_page or validar_pg so that their caption
	 * lookups use the given tag rather than the initial one.
	 */
	public void set_params(String _tag, HashMap params) { tag = _tag; }

	private void initialize() {
		// These 670 by 1200 are the frame's own bounds. Code that asks this frame for its size
		// through getSize still gets 630 by 1065.
		this.setSize(670, 1200);
		// This single call builds the whole component tree, because each getter calls the getters
		// of its children before adding them.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The first call creates and adds everything. Later calls return the same panel unchanged,
		// so the children are never added twice.
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			// The title spans x 15 to 570 and the logo label spans x 578 to 654. Both end by y 40,
			// and the first panel starts 10 pixels below that, at y 50.
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			// The panels' vertical positions come from the bounds set in each getter, not from the
			// order in which they are added here.
			jContentPane.add(getJPanel_ProdIDT(), null);
			jContentPane.add(getJPanel_InovaIDT(), null);
			jContentPane.add(getJPanel_RegPropIDT(), null);
			jContentPane.add(getJPanel_OutrasIDT(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_ProdIDT
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_ProdIDT() {
		if (jPanel_ProdIDT == null) {
			jLabel_ProdIDT = new JLabel();
			// The heading's width of 418 ends at x 430, just left of the first button at x 437.
			jLabel_ProdIDT.setBounds(new Rectangle(12, 10, 418, 18));
			jLabel_ProdIDT.setText("Novos produtos lançados pela empresa nos últimos três anos");
			jLabel_ProdIDT.setFont(fmeFrame.letra_bold);

			// The five buttons are 30 pixels wide and spaced 40 apart, at x 437, 477, 517, 557 and
			// 597. The last one ends at 627, inside the 640-pixel panel.
			jButton_ProdIDTCopy = new JButton(fmeFrame.copiarLinha);
			jButton_ProdIDTCopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			// Clicks are caught with a MouseListener rather than an ActionListener, so only a
			// mouse press and release on the button reach the handler. Keyboard activation fires
			// action events, and nothing here listens for those.
			jButton_ProdIDTCopy.addMouseListener(new Frame_CurricIDT_jButton_ProdIDTCopy_mouseAdapter(this));
			jButton_ProdIDTCopy.setToolTipText("Copiar Linha");
			jButton_ProdIDTCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_ProdIDTUp = new JButton(fmeFrame.subirLinha);
			jButton_ProdIDTUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_ProdIDTUp.addMouseListener(new Frame_CurricIDT_jButton_ProdIDTUp_mouseAdapter(this));
			jButton_ProdIDTUp.setToolTipText("Trocar Linhas");
			jButton_ProdIDTUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_ProdIDTAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProdIDTAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_ProdIDTAdd.addMouseListener(new Frame_CurricIDT_jButton_ProdIDTAdd_mouseAdapter(this));
			jButton_ProdIDTAdd.setToolTipText("Nova Linha");
			jButton_ProdIDTAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_ProdIDTIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProdIDTIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_ProdIDTIns.addMouseListener(new Frame_CurricIDT_jButton_ProdIDTIns_mouseAdapter(this));
			jButton_ProdIDTIns.setToolTipText("Inserir Linha");
			jButton_ProdIDTIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_ProdIDTDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProdIDTDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_ProdIDTDel.addMouseListener(new Frame_CurricIDT_jButton_ProdIDTDel_mouseAdapter(this));
			jButton_ProdIDTDel.setToolTipText("Apagar Linha");
			jButton_ProdIDTDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_ProdIDT = new JPanel();
			jPanel_ProdIDT.setLayout(null);
			// This panel spans y 50 to 220, and the next panel starts at 230, leaving a 10-pixel
			// gap.
			jPanel_ProdIDT.setBounds(new Rectangle(15, 50, 640, 170));
			jPanel_ProdIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_ProdIDT.add(jLabel_ProdIDT, null);
			jPanel_ProdIDT.add(jButton_ProdIDTCopy, null);
			jPanel_ProdIDT.add(jButton_ProdIDTUp, null);
			jPanel_ProdIDT.add(jButton_ProdIDTAdd, null);
			jPanel_ProdIDT.add(jButton_ProdIDTIns, null);
			jPanel_ProdIDT.add(jButton_ProdIDTDel, null);
			jPanel_ProdIDT.add(getJScrollPane_ProdIDT(), null);
		}
		return jPanel_ProdIDT;
	}

	/**
	 * This method initializes jScrollPane_ProdIDT
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_ProdIDT() {
		if (jScrollPane_ProdIDT == null) {
			jScrollPane_ProdIDT = new JScrollPane();
			// The bounds must be set before setViewportView on the next line. getJTable_ProdIDT
			// reads this scroll pane's width (606) when it builds the table, and before setBounds
			// that width is 0.
			jScrollPane_ProdIDT.setBounds(new Rectangle(16, 36, 606, 121));
			jScrollPane_ProdIDT.setViewportView(getJTable_ProdIDT());
			// Horizontal scrolling is disabled and the table's auto-resize is off, so columns
			// whose total width exceeds the viewport are clipped, not scrolled. The vertical bar
			// is always shown, so it always takes its width out of the viewport, whatever the row
			// count.
			jScrollPane_ProdIDT.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ProdIDT.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProdIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProdIDT;
	}

	/**
	 * This method initializes jTable_ProdIDT
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_ProdIDT() {
		if (jTable_ProdIDT == null) {
			// This needs jScrollPane_ProdIDT to exist already with its bounds set. Reached through
			// getJScrollPane_ProdIDT, it receives 606; calling this public getter first, while
			// that field is still null, throws a NullPointerException.
			jTable_ProdIDT = new JTable_Tip(45, jScrollPane_ProdIDT.getWidth());
			jTable_ProdIDT.setFont(fmeFrame.letra);
			jTable_ProdIDT.setRowHeight(18);
			jTable_ProdIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Only one row can be selected at a time in this table.
			jTable_ProdIDT.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ProdIDT;
	}

	/**
	 * The frame holds no rows itself. Each handler ignores the event and hands the operation to
	 * CBData.ProdIDT, so what happens on an empty table or with no selected row is decided there,
	 * not here.
	 */
	void jButton_ProdIDTCopy_mouseClicked(MouseEvent e) {
		CBData.ProdIDT.on_copy_row();
	}

	void jButton_ProdIDTUp_mouseClicked(MouseEvent e) {
		CBData.ProdIDT.on_up_row();
	}

	void jButton_ProdIDTAdd_mouseClicked(MouseEvent e) {
		CBData.ProdIDT.on_add_row();
	}

	void jButton_ProdIDTDel_mouseClicked(MouseEvent e) {
		CBData.ProdIDT.on_del_row();
	}

	void jButton_ProdIDTIns_mouseClicked(MouseEvent e) {
		CBData.ProdIDT.on_ins_row();
	}

	/**
	 * This method initializes jPanel_InovaIDT
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_InovaIDT() {
		if (jPanel_InovaIDT == null) {
			// This section is built exactly like the ProdIDT one; only the texts, the adapter
			// classes, the vertical position and the data set differ.
			jLabel_InovaIDT = new JLabel();
			jLabel_InovaIDT.setBounds(new Rectangle(12, 10, 418, 18));
			jLabel_InovaIDT.setText("Outras inovações introduzidas pela empresa nos últimos três anos");
			jLabel_InovaIDT.setFont(fmeFrame.letra_bold);

			jButton_InovaIDTCopy = new JButton(fmeFrame.copiarLinha);
			jButton_InovaIDTCopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			// Each button has its own adapter class. A new button therefore needs a new adapter
			// class and a matching handler method in this frame.
			jButton_InovaIDTCopy.addMouseListener(new Frame_CurricIDT_jButton_InovaIDTCopy_mouseAdapter(this));
			jButton_InovaIDTCopy.setToolTipText("Copiar Linha");
			jButton_InovaIDTCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_InovaIDTUp = new JButton(fmeFrame.subirLinha);
			jButton_InovaIDTUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_InovaIDTUp.addMouseListener(new Frame_CurricIDT_jButton_InovaIDTUp_mouseAdapter(this));
			jButton_InovaIDTUp.setToolTipText("Trocar Linhas");
			jButton_InovaIDTUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_InovaIDTAdd = new JButton(fmeFrame.novaLinha);
			jButton_InovaIDTAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_InovaIDTAdd.addMouseListener(new Frame_CurricIDT_jButton_InovaIDTAdd_mouseAdapter(this));
			jButton_InovaIDTAdd.setToolTipText("Nova Linha");
			jButton_InovaIDTAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_InovaIDTIns = new JButton(fmeFrame.inserirLinha);
			jButton_InovaIDTIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_InovaIDTIns.addMouseListener(new Frame_CurricIDT_jButton_InovaIDTIns_mouseAdapter(this));
			jButton_InovaIDTIns.setToolTipText("Inserir Linha");
			jButton_InovaIDTIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_InovaIDTDel = new JButton(fmeFrame.apagarLinha);
			jButton_InovaIDTDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_InovaIDTDel.addMouseListener(new Frame_CurricIDT_jButton_InovaIDTDel_mouseAdapter(this));
			jButton_InovaIDTDel.setToolTipText("Apagar Linha");
			jButton_InovaIDTDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_InovaIDT = new JPanel();
			jPanel_InovaIDT.setLayout(null);
			// This panel spans y 230 to 400, 10 pixels below the ProdIDT panel.
			jPanel_InovaIDT.setBounds(new Rectangle(15, 230, 640, 170));
			jPanel_InovaIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_InovaIDT.add(jLabel_InovaIDT, null);
			jPanel_InovaIDT.add(jButton_InovaIDTCopy, null);
			jPanel_InovaIDT.add(jButton_InovaIDTUp, null);
			jPanel_InovaIDT.add(jButton_InovaIDTAdd, null);
			jPanel_InovaIDT.add(jButton_InovaIDTIns, null);
			jPanel_InovaIDT.add(jButton_InovaIDTDel, null);
			jPanel_InovaIDT.add(getJScrollPane_InovaIDT(), null);
		}
		return jPanel_InovaIDT;
	}

	/**
	 * This method initializes jScrollPane_InovaIDT
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_InovaIDT() {
		if (jScrollPane_InovaIDT == null) {
			jScrollPane_InovaIDT = new JScrollPane();
			// The same ordering rule applies here: the bounds come first, so getJTable_InovaIDT
			// sees a width of 606 and not 0.
			jScrollPane_InovaIDT.setBounds(new Rectangle(16, 36, 606, 121));
			jScrollPane_InovaIDT.setViewportView(getJTable_InovaIDT());
			jScrollPane_InovaIDT.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_InovaIDT.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_InovaIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_InovaIDT;
	}

	/**
	 * This method initializes jTable_InovaIDT
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_InovaIDT() {
		if (jTable_InovaIDT == null) {
			// This has the same precondition as the ProdIDT table: jScrollPane_InovaIDT must
			// already be assigned and sized.
			jTable_InovaIDT = new JTable_Tip(45, jScrollPane_InovaIDT.getWidth());
			jTable_InovaIDT.setFont(fmeFrame.letra);
			jTable_InovaIDT.setRowHeight(18);
			jTable_InovaIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_InovaIDT.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_InovaIDT;
	}

	/**
	 * These handlers act on CBData.InovaIDT, so the edits land in a different data set from the
	 * ProdIDT buttons, even though the buttons look identical.
	 */
	void jButton_InovaIDTCopy_mouseClicked(MouseEvent e) {
		CBData.InovaIDT.on_copy_row();
	}

	void jButton_InovaIDTUp_mouseClicked(MouseEvent e) {
		CBData.InovaIDT.on_up_row();
	}

	void jButton_InovaIDTAdd_mouseClicked(MouseEvent e) {
		CBData.InovaIDT.on_add_row();
	}

	void jButton_InovaIDTDel_mouseClicked(MouseEvent e) {
		CBData.InovaIDT.on_del_row();
	}

	void jButton_InovaIDTIns_mouseClicked(MouseEvent e) {
		CBData.InovaIDT.on_ins_row();
	}

	/**
	 * This method initializes jPanel_RegPropIDT
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_RegPropIDT() {
		if (jPanel_RegPropIDT == null) {
			jLabel_RegPropIDT = new JLabel();
			jLabel_RegPropIDT.setBounds(new Rectangle(12, 10, 418, 18));
			jLabel_RegPropIDT.setText("Registo de Propriedade Intelectual");
			jLabel_RegPropIDT.setFont(fmeFrame.letra_bold);

			jButton_RegPropIDTCopy = new JButton(fmeFrame.copiarLinha);
			jButton_RegPropIDTCopy.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_RegPropIDTCopy.addMouseListener(new Frame_CurricIDT_jButton_RegPropIDTCopy_mouseAdapter(this));
			jButton_RegPropIDTCopy.setToolTipText("Copiar Linha");
			jButton_RegPropIDTCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_RegPropIDTUp = new JButton(fmeFrame.subirLinha);
			jButton_RegPropIDTUp.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_RegPropIDTUp.addMouseListener(new Frame_CurricIDT_jButton_RegPropIDTUp_mouseAdapter(this));
			jButton_RegPropIDTUp.setToolTipText("Trocar Linhas");
			jButton_RegPropIDTUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_RegPropIDTAdd = new JButton(fmeFrame.novaLinha);
			jButton_RegPropIDTAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_RegPropIDTAdd.addMouseListener(new Frame_CurricIDT_jButton_RegPropIDTAdd_mouseAdapter(this));
			jButton_RegPropIDTAdd.setToolTipText("Nova Linha");
			jButton_RegPropIDTAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_RegPropIDTIns = new JButton(fmeFrame.inserirLinha);
			jButton_RegPropIDTIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_RegPropIDTIns.addMouseListener(new Frame_CurricIDT_jButton_RegPropIDTIns_mouseAdapter(this));
			jButton_RegPropIDTIns.setToolTipText("Inserir Linha");
			jButton_RegPropIDTIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_RegPropIDTDel = new JButton(fmeFrame.apagarLinha);
			jButton_RegPropIDTDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_RegPropIDTDel.addMouseListener(new Frame_CurricIDT_jButton_RegPropIDTDel_mouseAdapter(this));
			jButton_RegPropIDTDel.setToolTipText("Apagar Linha");
			jButton_RegPropIDTDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_RegPropIDT = new JPanel();
			jPanel_RegPropIDT.setLayout(null);
			// This panel is 165 pixels high, 5 less than the two above, and spans y 410 to 575.
			// Its scroll pane is likewise 116 pixels high instead of 121.
			jPanel_RegPropIDT.setBounds(new Rectangle(15, 410, 640, 165));
			jPanel_RegPropIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_RegPropIDT.add(jLabel_RegPropIDT, null);
			jPanel_RegPropIDT.add(jButton_RegPropIDTCopy, null);
			jPanel_RegPropIDT.add(jButton_RegPropIDTUp, null);
			jPanel_RegPropIDT.add(jButton_RegPropIDTAdd, null);
			jPanel_RegPropIDT.add(jButton_RegPropIDTIns, null);
			jPanel_RegPropIDT.add(jButton_RegPropIDTDel, null);
			jPanel_RegPropIDT.add(getJScrollPane_RegPropIDT(), null);
		}
		return jPanel_RegPropIDT;
	}

	/**
	 * This method initializes jScrollPane_RegPropIDT
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_RegPropIDT() {
		if (jScrollPane_RegPropIDT == null) {
			jScrollPane_RegPropIDT = new JScrollPane();
			// The bounds are set before the viewport, so getJTable_RegPropIDT reads a width of
			// 606.
			jScrollPane_RegPropIDT.setBounds(new Rectangle(16, 36, 606, 116));
			jScrollPane_RegPropIDT.setViewportView(getJTable_RegPropIDT());
			jScrollPane_RegPropIDT.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_RegPropIDT.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_RegPropIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		}
		return jScrollPane_RegPropIDT;
	}

	/**
	 * This method initializes jTable_RegPropIDT
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_RegPropIDT() {
		if (jTable_RegPropIDT == null) {
			// This table passes 40 as the first argument, where the other two tables pass 45; the
			// width passed is still 606.
			jTable_RegPropIDT = new JTable_Tip(40, jScrollPane_RegPropIDT.getWidth());
			jTable_RegPropIDT.setFont(fmeFrame.letra);
			jTable_RegPropIDT.setRowHeight(18);
			jTable_RegPropIDT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_RegPropIDT.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_RegPropIDT;
	}

	/**
	 * These handlers act on CBData.RegPropIDT.
	 */
	void jButton_RegPropIDTCopy_mouseClicked(MouseEvent e) {
		CBData.RegPropIDT.on_copy_row();
	}

	void jButton_RegPropIDTUp_mouseClicked(MouseEvent e) {
		CBData.RegPropIDT.on_up_row();
	}

	void jButton_RegPropIDTAdd_mouseClicked(MouseEvent e) {
		CBData.RegPropIDT.on_add_row();
	}

	void jButton_RegPropIDTDel_mouseClicked(MouseEvent e) {
		CBData.RegPropIDT.on_del_row();
	}

	void jButton_RegPropIDTIns_mouseClicked(MouseEvent e) {
		CBData.RegPropIDT.on_ins_row();
	}

	/**
	 * This method initializes jPanel_OutrasIDT
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_OutrasIDT() {
		if (jPanel_OutrasIDT == null) {
			jLabel_OutrasIDT = new JLabel();
			// The heading is 616 pixels wide, almost the full panel, because this section has no
			// buttons to leave room for.
			jLabel_OutrasIDT.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_OutrasIDT.setText("Outras actividades de I&DT ou aspectos relevantes para o curriculum de inovação da empresa");
			jLabel_OutrasIDT.setFont(fmeFrame.letra_bold);

			jPanel_OutrasIDT = new JPanel();
			jPanel_OutrasIDT.setLayout(null);
			// This panel spans y 585 to 1055, the lowest edge on the page, and the 1065 reported
			// by getSize leaves 10 pixels below it.
			jPanel_OutrasIDT.setBounds(new Rectangle(15, 585, 640, 470));
			jPanel_OutrasIDT.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			// This is the only component on the page that is given a name.
			jPanel_OutrasIDT.setName("outras_idt_texto");
			jPanel_OutrasIDT.add(jLabel_OutrasIDT, null);
			jPanel_OutrasIDT.add(getJScrollPane_OutrasIDT(), null);
		}
		return jPanel_OutrasIDT;
	}

	/**
	 * This method initializes jScrollPane_OutrasIDT
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane_OutrasIDT() {
		if (jScrollPane_OutrasIDT == null) {
			jScrollPane_OutrasIDT = new JScrollPane();
			// Under the panel's null layout these bounds fix the size, and the null layout never
			// consults the 250 by 250 preferred size set on the next line.
			jScrollPane_OutrasIDT.setBounds(new Rectangle(15, 35, 609, 420));
			jScrollPane_OutrasIDT.setPreferredSize(new Dimension(250, 250));
			// The vertical bar appears only once the text is taller than the viewport. Because
			// line wrapping is on, the text area tracks the viewport width, so long lines wrap
			// instead of scrolling sideways.
			jScrollPane_OutrasIDT.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_OutrasIDT.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_OutrasIDT.setViewportView(getJTextArea_OutrasIDT());
		}
		return jScrollPane_OutrasIDT;
	}

	/**
	 * This method initializes jTextArea_OutrasIDT
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_OutrasIDT() {
		if (jTextArea_OutrasIDT == null) {
			jTextArea_OutrasIDT = new JTextArea();
			jTextArea_OutrasIDT.setFont(fmeFrame.letra);
			// Lines break at word boundaries rather than in mid-word. The 5-pixel margin keeps the
			// text away from the black line border.
			jTextArea_OutrasIDT.setLineWrap(true);
			jTextArea_OutrasIDT.setWrapStyleWord(true);
			jTextArea_OutrasIDT.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_OutrasIDT;
	}

	/**
	 * Only print_page assigns this field, and each call replaces it with a new handler. print
	 * reads it, so print must not be called before print_page has run at least once.
	 */
	CHPrint print_handler;
	public void print_page() {
		// The caption for the current tag is computed once here, then passed to _lib to build both
		// the header and the page footer.
		String c = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// The scale target is 1.3 times the ProdIDT panel's width: 640 × 1.3 = 832, and the int
		// cast truncates any fraction.
		print_handler.scaleToWidth((int)(jPanel_ProdIDT.getWidth() * 1.3));
		// All settings are assigned before print_handler.print_page() is called; new settings
		// belong in this same block.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(c);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(c);
		// The promotor footer is the value of the Promotor data set's "nome" entry at the moment
		// of printing.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// This has the shape of Printable.print. Which page indexes exist, and what is returned
		// for each, is decided entirely by the handler that print_page created.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the four data sets behind the page, in panel order, rather than touching the
		// Swing components directly.
		CBData.ProdIDT.Clear();
		CBData.InovaIDT.Clear();
		CBData.RegPropIDT.Clear();
		CBData.OutrasIDT.Clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the caption for the current tag. The four validation results
		// are added in the same top-to-bottom order as the panels, each called with a null
		// argument.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ProdIDT.validar(null));
		grp.add_grp(CBData.InovaIDT.validar(null));
		grp.add_grp(CBData.RegPropIDT.validar(null));
		grp.add_grp(CBData.OutrasIDT.validar(null));
		return grp;
	}
}

/**
 * Keeps a reference to the frame and overrides only mouseClicked, so the other MouseAdapter
 * callbacks do nothing. The handler it calls is package-private, which is why these classes must
 * stay in the frame's package.
 */
class Frame_CurricIDT_jButton_ProdIDTCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_ProdIDTCopy_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProdIDTCopy_mouseClicked(e);
	}
}

/**
 * Serves the button whose tooltip reads "Trocar Linhas"; its clicks end in
 * CBData.ProdIDT.on_up_row.
 */
class Frame_CurricIDT_jButton_ProdIDTUp_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_ProdIDTUp_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProdIDTUp_mouseClicked(e);
	}
}

/**
 * Its clicks end in on_add_row. That call is separate from the insert button's on_ins_row, so the
 * two buttons stay distinct operations.
 */
class Frame_CurricIDT_jButton_ProdIDTAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_ProdIDTAdd_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProdIDTAdd_mouseClicked(e);
	}
}

/**
 * Its clicks end in CBData.ProdIDT.on_ins_row, reached through jButton_ProdIDTIns_mouseClicked.
 */
class Frame_CurricIDT_jButton_ProdIDTIns_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_ProdIDTIns_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProdIDTIns_mouseClicked(e);
	}
}

/**
 * Its clicks end in CBData.ProdIDT.on_del_row; no confirmation step is taken on this path.
 */
class Frame_CurricIDT_jButton_ProdIDTDel_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_ProdIDTDel_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_ProdIDTDel_mouseClicked(e);
	}
}

/**
 * The InovaIDT adapters mirror the ProdIDT ones and differ only in which frame handler they call.
 */
class Frame_CurricIDT_jButton_InovaIDTCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_InovaIDTCopy_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_InovaIDTCopy_mouseClicked(e);
	}
}

/**
 * Serves the "Trocar Linhas" button of the InovaIDT section; its clicks end in
 * CBData.InovaIDT.on_up_row.
 */
class Frame_CurricIDT_jButton_InovaIDTUp_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_InovaIDTUp_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_InovaIDTUp_mouseClicked(e);
	}
}

class Frame_CurricIDT_jButton_InovaIDTAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_InovaIDTAdd_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_InovaIDTAdd_mouseClicked(e);
	}
}

/**
 * Its clicks end in on_ins_row, while the add adapter above ends in on_add_row.
 */
class Frame_CurricIDT_jButton_InovaIDTIns_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_InovaIDTIns_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_InovaIDTIns_mouseClicked(e);
	}
}

class Frame_CurricIDT_jButton_InovaIDTDel_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_InovaIDTDel_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_InovaIDTDel_mouseClicked(e);
	}
}

/**
 * The RegPropIDT adapters follow the same pattern, routing through the frame's handlers to
 * CBData.RegPropIDT.
 */
class Frame_CurricIDT_jButton_RegPropIDTCopy_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_RegPropIDTCopy_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_RegPropIDTCopy_mouseClicked(e);
	}
}

class Frame_CurricIDT_jButton_RegPropIDTUp_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_RegPropIDTUp_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_RegPropIDTUp_mouseClicked(e);
	}
}

class Frame_CurricIDT_jButton_RegPropIDTAdd_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_RegPropIDTAdd_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_RegPropIDTAdd_mouseClicked(e);
	}
}

class Frame_CurricIDT_jButton_RegPropIDTIns_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_RegPropIDTIns_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_RegPropIDTIns_mouseClicked(e);
	}
}

/**
 * This is the last adapter, for the RegPropIDT delete button; its clicks end in
 * CBData.RegPropIDT.on_del_row.
 */
class Frame_CurricIDT_jButton_RegPropIDTDel_mouseAdapter extends java.awt.event.MouseAdapter {
	private Frame_CurricIDT adaptee;

	Frame_CurricIDT_jButton_RegPropIDTDel_mouseAdapter(Frame_CurricIDT adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_RegPropIDTDel_mouseClicked(e);
	}
}
