package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;

/**
 * Prints a page: drawn scaled so that scaleToWidth pixels fill the printable width, cut into as
 * many sheets as its height needs, each with the header on top and the footer below.
 */
class CHPrint {

	Component page;
	PrinterJob job;
	int largura = 1;
	int margem_y = 0;
	String header = "";
	String footer_medida = "";
	String footer_pag = "";
	String footer_promotor = "";

	CHPrint(Component page) {
		this.page = page;
	}

	void start() {
		job = PrinterJob.getPrinterJob();
	}

	void scaleToWidth(int w) {
		largura = w;
	}

	/** Shows the print dialog, then prints the page, which hands its print calls on to here. */
	void print_page() {
		job.setPrintable((Printable) page);
		job.setJobName(header);
		if (job.printDialog())
			try {
				job.print();
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(page, e.toString(), "Imprimir página", JOptionPane.ERROR_MESSAGE);
			}
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		double escala = pf.getImageableWidth() / largura;
		int w = (int) pf.getImageableWidth();
		int h = (int) pf.getImageableHeight() - 2 * margem_y;
		// the part of the page, in its own pixels, that one sheet holds
		double fatia = h / escala;
		if (pageIndex * fatia >= page.getSize().height)
			return Printable.NO_SUCH_PAGE;
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.setColor(Color.BLACK);
		g2.setFont(new Font("Dialog", Font.BOLD, 11));
		g2.drawString(header, 0, margem_y / 2);
		g2.setFont(new Font("Dialog", Font.PLAIN, 8));
		int y = h + margem_y + margem_y / 2;
		String pag = footer_pag + " (" + (pageIndex + 1) + ")";
		g2.drawString(footer_medida, 0, y);
		g2.drawString(pag, (w - g2.getFontMetrics().stringWidth(pag)) / 2, y);
		g2.drawString(footer_promotor, w - g2.getFontMetrics().stringWidth(footer_promotor), y);
		g2.translate(0, margem_y);
		g2.clipRect(0, 0, w, h);
		g2.scale(escala, escala);
		g2.translate(0, -pageIndex * fatia);
		page.printAll(g2);
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}
}
