package fme;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A page laid out like Frame_CurricIDT: a title, then panels of tables with their row buttons,
 * printed through CHPrint.
 */
abstract class Frame_Base extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	JPanel jContentPane = new JPanel();
	JLabel jLabel_Titulo = new JLabel();
	JLabel jLabel_QREN = new JLabel();
	String tag = "";
	CHPrint print_handler;

	Frame_Base(String titulo, int width, int height) {
		setSize(width, height);
		setResizable(false);
		setBorder(null);
		jContentPane.setLayout(null);
		setContentPane(jContentPane);
		jLabel_Titulo.setBounds(new Rectangle(15, 10, width - 115, 30));
		jLabel_Titulo.setText("   " + titulo);
		jLabel_Titulo.setFont(fmeFrame.letra_titulo);
		jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
		jLabel_QREN.setIcon(fmeFrame.logoPagina);
		jLabel_QREN.setBounds(new Rectangle(width - 92, 5, 76, 35));
		jContentPane.add(jLabel_Titulo, null);
		jContentPane.add(jLabel_QREN, null);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	// hides the page title and moves the rest up into its place
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		Component[] c = jContentPane.getComponents();
		for (int i = 0; i < c.length; i++)
			if (c[i] != jLabel_Titulo && c[i] != jLabel_QREN)
				c[i].setLocation(c[i].getX(), c[i].getY() - 30);
	}

	public void print_page() {
		String c = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) ((getWidth() - 30) * 1.3));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(c);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(c);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/** Adds to pai a label at y and the component c (w wide) beside it. */
	static void campo(JComponent pai, String label, JComponent c, int y, int w) {
		JLabel l = new JLabel(label);
		l.setBounds(new Rectangle(15, y, 260, 20));
		l.setFont(fmeFrame.letra);
		c.setBounds(new Rectangle(280, y, w, 20));
		c.setFont(fmeFrame.letra);
		pai.add(l, null);
		pai.add(c, null);
	}

	/**
	 * Adds to pai a panel at y holding a title, the scroll pane sp (w x h) with a new table in it,
	 * and, when botoes, the five row buttons; returns the table.
	 */
	static JTable_Tip tabela(JComponent pai, JScrollPane sp, String titulo, int y, int w, int h, int headerHeight,
			boolean botoes) {
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, w + 34, h + 50));
		p.setBorder(BorderFactory.createEtchedBorder());
		JLabel l = new JLabel(titulo);
		l.setBounds(new Rectangle(12, 10, w - 200, 18));
		l.setFont(fmeFrame.letra_bold);
		p.add(l, null);
		// bounds first: the table reads the pane's width
		sp.setBounds(new Rectangle(16, 36, w, h));
		JTable_Tip t = new JTable_Tip(headerHeight, w);
		t.setFont(fmeFrame.letra);
		t.setRowHeight(18);
		t.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		t.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		sp.setViewportView(t);
		sp.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		sp.setBorder(BorderFactory.createEtchedBorder());
		p.add(sp, null);
		if (botoes) {
			ImageIcon[] icons = { fmeFrame.copiarLinha, fmeFrame.subirLinha, fmeFrame.novaLinha, fmeFrame.inserirLinha,
					fmeFrame.apagarLinha };
			String[] tips = { "Copiar Linha", "Trocar Linhas", "Nova Linha", "Inserir Linha", "Apagar Linha" };
			for (int i = 0; i < icons.length; i++) {
				JButton b = new JButton(icons[i]);
				b.setBorder(BorderFactory.createEtchedBorder());
				b.setToolTipText(tips[i]);
				b.setBounds(new Rectangle(w - 169 + 40 * i, 11, 30, 22));
				b.addMouseListener(new Frame_Base_mouseAdapter(t, i));
				p.add(b, null);
			}
		}
		pai.add(p, null);
		return t;
	}
}

/**
 * Runs a row button's operation on the table shown in its panel.
 */
class Frame_Base_mouseAdapter extends MouseAdapter {
	JTable t;
	int op;

	Frame_Base_mouseAdapter(JTable t, int op) {
		this.t = t;
		this.op = op;
	}

	public void mouseClicked(MouseEvent e) {
		CBTabela tab = (CBTabela) t.getClientProperty("CBTabela");
		if (op == 0)
			tab.on_copy_row();
		else if (op == 1)
			tab.on_up_row();
		else if (op == 2)
			tab.on_add_row();
		else if (op == 3)
			tab.on_ins_row();
		else
			tab.on_del_row();
	}
}
