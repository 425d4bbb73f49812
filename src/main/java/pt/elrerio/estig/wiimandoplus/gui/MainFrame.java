package pt.elrerio.estig.wiimandoplus.gui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.MouseInfo;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.util.ArrayList;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import pt.elrerio.estig.wiimandoplus.device.Wiimote;
import pt.elrerio.estig.wiimandoplus.device.Wiimote_wiigee;
import pt.elrerio.estig.wiimandoplus.device.Wiimote_wiiusej;
import pt.elrerio.estig.wiimandoplus.event.AccelerationEvent;
import pt.elrerio.estig.wiimandoplus.event.AccelerationListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonListener;
import pt.elrerio.estig.wiimandoplus.event.ButtonPressedEvent;
import pt.elrerio.estig.wiimandoplus.event.ButtonReleasedEvent;
import pt.elrerio.estig.wiimandoplus.event.InfraredEvent;
import pt.elrerio.estig.wiimandoplus.event.InfraredListener;
import pt.elrerio.estig.wiimandoplus.event.RotationSpeedEvent;
import pt.elrerio.estig.wiimandoplus.event.RotationSpeedListener;
import pt.elrerio.estig.wiimandoplus.exceptions.NoWiimoteAvailable;

/**
 * Classe que trata a principal janela da aplicação.
 */
public class MainFrame extends JFrame implements ActionListener,
		AccelerationListener, InfraredListener, ButtonListener,
		RotationSpeedListener {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	// Borda das listas e da área de mensagens
	private Border border = BorderFactory.createLineBorder(Color.black);

	// Painel principal da janela
	private JPanel jContentPane = null;

	// Barra de menus
	private JMenuBar jJMenuBar = null;

	// Menu de Ficheiro
	private JMenu jMenuFicheiro = null;

	// Menu de Métodos
	private JMenu jMenuMetodo = null;

	// Menu de Preferências
	private JMenu jMenuPreferencias = null;

	// Item de Sair
	private JMenuItem jMenuItemSair = null;

	// Item de Sensibilidade Baixa
	private JMenuItem jMenuItemSensibilidadeMovimentoBaixa = null;

	// Label "MétodoControlo"
	private JLabel jLabelMetodoControlo = null;

	// Lista MétodoControlo
	private JList jListMetodoControlo = null;

	// Label "Mensagens"
	private JLabel jLabelMensagens = null;

	// Botão "Ligar"
	private JButton jButtonLigar = null;

	// Item de Método Acelerometro
	private JMenuItem jMenuItemMetodoAcelerometro = null;

	// Item de Método Infravermelhos
	private JMenuItem jMenuItemMetodoInfravermelhos = null;

	// Item de Método Giroscopio
	private JMenuItem jMenuItemMetodoGiroscopio = null;

	// Componente de Scrolling da área de Mensagens
	private JScrollPane jScrollPaneMensagens = null;

	// Área de Mensagens
	private JTextArea jTextAreaMensagens = null;

	// Item de Calibrar WMP (Gyroscope)
	private JMenuItem jMenuItemCalibraWMP = null;

	// Item de mostrar Teclado Virtual
	private JMenuItem jMenuItemMostraTeclado = null;

	// Menu de Sensibilidade do Movimento
	private JMenu jMenuSensibilidadeMovimento = null;

	// Item de Sensibilidade Média
	private JMenuItem jMenuItemSensibilidadeMovimentoMedia = null;

	// Item de Sensibilidade Alta
	private JMenuItem jMenuItemSensibilidadeMovimentoAlta = null;

	// Label "Sensibilidade"
	private JLabel jLabelSensibilidade = null;

	// Lista de Sensibilidade
	private JList jListSensibilidadeMovimento = null;

	// Item de Método Rato
	private JMenuItem jMenuItemMetodoRato = null;

	// Boolean que diz se o botão de clique do Wiimote está ou não pressionado
	private boolean isMouseButtonPressed = false;

	// Momento em que o botão de clique foi pressionado
	private long timeMousePress = 0;

	// Momento em que o botão de clique foi levantado
	private long timeMouseRelease = 0;

	// Objecto relativo ao novo Teclado Virtual
	private VirtualKeyboard vk = null;

	// Variável relativa à stack de bluetooth
	private String stack = null;

	// Variável relativa ao suporte L2CAP pela stack de bluetooth
	private String l2capFeature = null;

	//Variável relativa à gestão do método (rato, acelerómetro, etc.)
	private int metodo;
	//Valor para armazenar o rato
	private final int METODO_RATO = 0;
	//Valor para armazenar o acelerómetro
	private final int METODO_ACELEROMETRO = 1;
	//Valor para armazenar os infravermelhos
	private final int METODO_INFRAVERMELHOS = 2;
	//Valor para armazenar o giroscópio
	private final int METODO_GIROSCOPIO = 3;
	//Valor relativo à sensibilidade do movimento
	private int sensibilidadeMovimento;
	//Valor de sensibilidade baixa
	private final int SENSIBILIDADE_MOVIMENTO_BAIXA = 1;
	//Valor de sensibilidade média
	private final int SENSIBILIDADE_MOVIMENTO_MEDIA = 3;
	//Valor de sensibilidade alta
	private final int SENSIBILIDADE_MOVIMENTO_ALTA = 5;
	//Valor da sensibilidade relativa ao clique do botão de clique (para o rato)
	private int sensibilidadeClique;
	//Valor de clique rápido (200 ms)
	private final int SENSIBILIDADE_CLIQUE_RAPIDA = 200;
	//Valor de clique médio (400 ms)
	private final int SENSIBILIDADE_CLIQUE_MEDIA = 400;
	//Valor de clique lento (600 ms)
	private final int SENSIBILIDADE_CLIQUE_LENTA = 600;

	//Objecto relativo à classe Wiimote, que vai usar a API escolhida para comunicar com o Wiimote
	//e gerir os seus dados (métodos de controle como o acelerómetro, a utilização de botões, etc.) 
	private Wiimote wiimote  = null;
	
	//Objecto relativo à classe Robot, que serve para fazer movimentos ao rato com a API de Java
	private Robot robot;
	
	//Array de pontos IR (infra-vermelhos)
	private int[][] irPoints = new int[0][0];
	
	//Ponto no x do ecrã
	private int screenX;
	
	//Ponto no y do ecrã
	private int screenY;
	
	//Objecto relativo à classe Dimension, indica a resolução do ecrã (para calcular a posição do rato com IR)
	private Dimension dim;
	
	//Posição absoluta no x do ecrã, para a API IR
	private int absX;
	
	//Posição absoluta no y do ecrã, para a API IR
	private int absY;
	
	
	//Desvios de inicialização do Giroscópio e valores lidos pelo mesmo (pitch = phi e yaw = psi)
	private double phiFix = 0;
	private double psiFix = 0;

	//Valor de pontos máximos do Giroscópio que são usados para a calibração
	private static final int MAX_WMP_POINTS = 20;

	//Listas de dados do Giroscópio
	private ArrayList<Double> dadosPhi = new ArrayList<Double>();
	private ArrayList<Double> dadosPsi = new ArrayList<Double>();
	
	/**
	 * Like the other widgets, these stay null until their getters build them in getJContentPane or
	 * getJJMenuBar.
	 */
	private JList jListSensibilidadeClique = null;
	private JLabel jLabelSensibilidadeClique = null;
	private JMenu jMenuSensibilidadeClique = null;
	private JMenuItem jMenuItemSensibilidadeCliqueRapida = null;
	private JMenuItem jMenuItemSensibilidadeCliqueMedia = null;
	private JMenuItem jMenuItemSensibilidadeCliqueLenta = null;
	private JButton jButtonMostraVK = null;
	private JButton jButtonCalibraGiroscopio = null;
	/**
	 * Método construtor
	 * @throws HeadlessException
	 */
	public MainFrame() throws HeadlessException {
		super();
		initialize();
	}

	/**
	 * Método Getter para obter a BarraMenu
	 * 
	 * @return jJMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenuFicheiro());
			jJMenuBar.add(getJMenuMetodo());
			jJMenuBar.add(getJMenuPreferencias());
		}
		return jJMenuBar;
	}

	/**
	 * Método Getter para obter o Menu de Ficheiro
	 * 
	 * @return jMenuFicheiro
	 */
	private JMenu getJMenuFicheiro() {
		if (jMenuFicheiro == null) {
			jMenuFicheiro = new JMenu();
			jMenuFicheiro.setText("Ficheiro");
			jMenuFicheiro.add(getJMenuItemMostraTeclado());
			jMenuFicheiro.add(getJMenuItemSair());
		}
		return jMenuFicheiro;
	}

	/**
	 * Método Getter para obter o Menu de Método
	 * 
	 * @return jMenuMetodo
	 */
	private JMenu getJMenuMetodo() {
		if (jMenuMetodo == null) {
			jMenuMetodo = new JMenu();
			jMenuMetodo.setText("Métodos");
			jMenuMetodo.add(getJMenuItemMetodoRato());
			jMenuMetodo.add(getJMenuItemMetodoAcelerometro());
			jMenuMetodo.add(getJMenuItemMetodoInfravermelhos());
			jMenuMetodo.add(getJMenuItemMetodoGiroscopio());
		}
		return jMenuMetodo;
	}

	/**
	 * Método Getter para obter o Menu de Preferências
	 * 
	 * @return jMenuPreferencias
	 */
	private JMenu getJMenuPreferencias() {
		if (jMenuPreferencias == null) {
			jMenuPreferencias = new JMenu();
			jMenuPreferencias.setText("Preferências");
			jMenuPreferencias.add(getJMenuSensibilidadeMovimento());
			jMenuPreferencias.add(getJMenuSensibilidadeClique());
			jMenuPreferencias.add(getJMenuItemCalibraWMP());
		}
		return jMenuPreferencias;
	}

	/**
	 * Método Getter para obter o item Sair
	 * 
	 * @return jMenuItemSair
	 */
	private JMenuItem getJMenuItemSair() {
		if (jMenuItemSair == null) {
			jMenuItemSair = new JMenuItem();
			jMenuItemSair.setText("Sair");
			jMenuItemSair.addActionListener(this);
		}
		return jMenuItemSair;
	}

	/**
	 * Método Getter para obter o item Sensibilidade Baixa
	 * 
	 * @return jMenuItemSensibilidadeMovimentoBaixa
	 */
	private JMenuItem getJMenuItemSensibilidadeMovimentoBaixa() {
		if (jMenuItemSensibilidadeMovimentoBaixa == null) {
			jMenuItemSensibilidadeMovimentoBaixa = new JMenuItem();
			jMenuItemSensibilidadeMovimentoBaixa.setText("Baixa (Rato Lento)");
			jMenuItemSensibilidadeMovimentoBaixa.addActionListener(this);
		}
		return jMenuItemSensibilidadeMovimentoBaixa;
	}

	/**
	 * Método Getter para obter a lista MétodoControlo
	 * 
	 * @return jListMetodoControlo
	 */
	private JList getJListMetodoControlo() {
		if (jListMetodoControlo == null) {
			jListMetodoControlo = new JList(new String[] { "Rato", "Acelerómetro", "Infravermelhos",
					"Giroscópio" });
			jListMetodoControlo.setEnabled(false);
			jListMetodoControlo.setBorder(border);
			jListMetodoControlo.setSelectedIndex(0);
		}
		return jListMetodoControlo;
	}

	/**
	 * Método Getter para obter o botão Ligar
	 * 
	 * @return jButtonLigar
	 */
	private JButton getJButtonLigar() {
		if (jButtonLigar == null) {
			jButtonLigar = new JButton();
			jButtonLigar.setText("Ligar a Wiimote");
			jButtonLigar.addActionListener(this);
		}
		return jButtonLigar;
	}

	/**
	 * Método Getter para obter o item Acelerometro
	 * 
	 * @return jMenuItemMetodoAcelerometro
	 */
	private JMenuItem getJMenuItemMetodoAcelerometro() {
		if (jMenuItemMetodoAcelerometro == null) {
			jMenuItemMetodoAcelerometro = new JMenuItem();
			jMenuItemMetodoAcelerometro.setText("Acelerómetro");
			jMenuItemMetodoAcelerometro.addActionListener(this);
		}
		return jMenuItemMetodoAcelerometro;
	}

	/**
	 * Método Getter para obter o item Infravermelhos
	 * 
	 * @return jMenuItemMetodoInfravermelhos
	 */
	private JMenuItem getJMenuItemMetodoInfravermelhos() {
		if (jMenuItemMetodoInfravermelhos == null) {
			jMenuItemMetodoInfravermelhos = new JMenuItem();
			jMenuItemMetodoInfravermelhos.setText("Infravermelhos");
			jMenuItemMetodoInfravermelhos.addActionListener(this);
		}
		return jMenuItemMetodoInfravermelhos;
	}

	/**
	 * Método Getter para obter o item Giroscopio
	 * 
	 * @return jMenuItemMetodoGiroscopio
	 */
	private JMenuItem getJMenuItemMetodoGiroscopio() {
		if (jMenuItemMetodoGiroscopio == null) {
			jMenuItemMetodoGiroscopio = new JMenuItem();
			jMenuItemMetodoGiroscopio.setText("Giroscópio");
			jMenuItemMetodoGiroscopio.addActionListener(this);
		}
		return jMenuItemMetodoGiroscopio;
	}

	/**
	 * Método Getter para obter o scroll da área de mensagens
	 * 
	 * @return jScrollPaneMensagens
	 */
	private JScrollPane getJScrollPaneMensagens() {
		if (jScrollPaneMensagens == null) {
			jScrollPaneMensagens = new JScrollPane();
			jScrollPaneMensagens.setBorder(border);
			jScrollPaneMensagens.setViewportView(getJTextAreaMensagens());
		}
		return jScrollPaneMensagens;
	}

	/**
	 * Método Getter para obter a área de mensagens
	 * 
	 * @return jTextAreaMensagens
	 */
	private JTextArea getJTextAreaMensagens() {
		if (jTextAreaMensagens == null) {
			jTextAreaMensagens = new JTextArea();
			jTextAreaMensagens.setEnabled(false);
			Font f = jTextAreaMensagens.getFont();
			jTextAreaMensagens.setFont(f.deriveFont(Font.BOLD, f.getSize2D()));

		}
		return jTextAreaMensagens;
	}

	/**
	 * Método getter para o item WMP
	 * 
	 * @return jMenuItemCalibraWMP
	 */
	private JMenuItem getJMenuItemCalibraWMP() {
		if (jMenuItemCalibraWMP == null) {
			jMenuItemCalibraWMP = new JMenuItem();
			jMenuItemCalibraWMP.setText("Calibrar Giroscópio");
			jMenuItemCalibraWMP.addActionListener(this);
		}
		return jMenuItemCalibraWMP;
	}

	/**
	 * Método getter para o item mostraTeclado
	 * 
	 * @return jMenuItemMostraTeclado
	 */
	private JMenuItem getJMenuItemMostraTeclado() {
		if (jMenuItemMostraTeclado == null) {
			jMenuItemMostraTeclado = new JMenuItem();
			jMenuItemMostraTeclado.setText("Mostrar Teclado Virtual");
			jMenuItemMostraTeclado.addActionListener(this);
		}
		return jMenuItemMostraTeclado;
	}

	/**
	 * Método getter para o menu SensibilidadeMovimento
	 * 
	 * @return jMenuSensibilidadeMovimento
	 */
	private JMenu getJMenuSensibilidadeMovimento() {
		if (jMenuSensibilidadeMovimento == null) {
			jMenuSensibilidadeMovimento = new JMenu();
			jMenuSensibilidadeMovimento.setText("Sensibilidade do movimento");
			jMenuSensibilidadeMovimento
					.add(getJMenuItemSensibilidadeMovimentoBaixa());
			jMenuSensibilidadeMovimento
					.add(getJMenuItemSensibilidadeMovimentoMedia());
			jMenuSensibilidadeMovimento
					.add(getJMenuItemSensibilidadeMovimentoAlta());
		}
		return jMenuSensibilidadeMovimento;
	}

	/**
	 * Método getter para o item SensibilidadeMedia
	 * 
	 * @return jMenuItemSensibilidadeMovimentoMedia
	 */
	private JMenuItem getJMenuItemSensibilidadeMovimentoMedia() {
		if (jMenuItemSensibilidadeMovimentoMedia == null) {
			jMenuItemSensibilidadeMovimentoMedia = new JMenuItem();
			jMenuItemSensibilidadeMovimentoMedia
					.setText("Média (Rato Normal)");
			jMenuItemSensibilidadeMovimentoMedia.addActionListener(this);
		}
		return jMenuItemSensibilidadeMovimentoMedia;
	}

	/**
	 * Método getter para o item SensibilidadeAlta
	 * 
	 * @return jMenuItemSensibilidadeMovimentoAlta
	 */
	private JMenuItem getJMenuItemSensibilidadeMovimentoAlta() {
		if (jMenuItemSensibilidadeMovimentoAlta == null) {
			jMenuItemSensibilidadeMovimentoAlta = new JMenuItem();
			jMenuItemSensibilidadeMovimentoAlta.setText("Alta (Rato Rápido)");
			jMenuItemSensibilidadeMovimentoAlta.addActionListener(this);
		}
		return jMenuItemSensibilidadeMovimentoAlta;
	}

	/**
	 * Método getter para a lista de Sensibilidade do movimento
	 * 
	 * @return jListSensibilidadeMovimento
	 */
	private JList getJListSensibilidadeMovimento() {
		if (jListSensibilidadeMovimento == null) {
			jListSensibilidadeMovimento = new JList(new String[] {
					"Baixa (Rato Lento)", "Média (Rato Normal)",
					"Alta (Rato Rápido)" });
			jListSensibilidadeMovimento.setEnabled(false);
			jListSensibilidadeMovimento.setBorder(border);
			jListSensibilidadeMovimento.setSelectedIndex(1);
		}
		return jListSensibilidadeMovimento;
	}

	/**
	 * Método getter para o item Método Rato
	 * 
	 * @return jMenuItemMetodoRato
	 */
	private JMenuItem getJMenuItemMetodoRato() {
		if (jMenuItemMetodoRato == null) {
			jMenuItemMetodoRato = new JMenuItem();
			jMenuItemMetodoRato.setText("Rato");
			jMenuItemMetodoRato.addActionListener(this);
		}
		return jMenuItemMetodoRato;
	}

	/**
	 * Método getter para a lista "Sensibilidade de Clique"
	 * 
	 * @return jListSensibilidadeClique
	 */
	private JList getJListSensibilidadeClique() {
		if (jListSensibilidadeClique == null) {
			jListSensibilidadeClique = new JList(new String[] {
					"Rápida (Clique Rápido)", "Média (Clique Normal)",
					"Lenta (Clique Lento)" });
			jListSensibilidadeClique.setEnabled(false);
			jListSensibilidadeClique.setBorder(border);
			jListSensibilidadeClique.setSelectedIndex(1);

		}
		return jListSensibilidadeClique;
	}

	/**
	 * Método Getter para o Menu "Sensibilidade do Clique"
	 * 
	 * @return jMenuSensibilidadeClique
	 */
	private JMenu getJMenuSensibilidadeClique() {
		if (jMenuSensibilidadeClique == null) {
			jMenuSensibilidadeClique = new JMenu();
			jMenuSensibilidadeClique.setText("Sensibilidade do clique");
			jMenuSensibilidadeClique
					.add(getJMenuItemSensibilidadeCliqueRapida());
			jMenuSensibilidadeClique
					.add(getJMenuItemSensibilidadeCliqueMedia());
			jMenuSensibilidadeClique
					.add(getJMenuItemSensibilidadeCliqueLenta());
		}
		return jMenuSensibilidadeClique;
	}

	/**
	 * Método Getter para o item "Rápida" da "Sensibilidade do Clique"
	 * 
	 * @return jMenuItemSensibilidadeCliqueRapida
	 */
	private JMenuItem getJMenuItemSensibilidadeCliqueRapida() {
		if (jMenuItemSensibilidadeCliqueRapida == null) {
			jMenuItemSensibilidadeCliqueRapida = new JMenuItem();
			jMenuItemSensibilidadeCliqueRapida.setText("Rápida (Clique rápido)");
			jMenuItemSensibilidadeCliqueRapida.addActionListener(this);
		}
		return jMenuItemSensibilidadeCliqueRapida;
	}

	/**
	 * Método Getter para o item "Média" da "Sensibilidade do Clique"
	 * 
	 * @return jMenuItemSensibilidadeCliqueMedia
	 */
	private JMenuItem getJMenuItemSensibilidadeCliqueMedia() {
		if (jMenuItemSensibilidadeCliqueMedia == null) {
			jMenuItemSensibilidadeCliqueMedia = new JMenuItem();
			jMenuItemSensibilidadeCliqueMedia.setText("Média (Clique normal)");
			jMenuItemSensibilidadeCliqueMedia.addActionListener(this);
		}
		return jMenuItemSensibilidadeCliqueMedia;
	}

	/**
	 * Método Getter para o item "Lenta" da "Sensibilidade do Clique"
	 * 
	 * @return jMenuItemSensibilidadeCliqueLenta
	 */
	private JMenuItem getJMenuItemSensibilidadeCliqueLenta() {
		if (jMenuItemSensibilidadeCliqueLenta == null) {
			jMenuItemSensibilidadeCliqueLenta = new JMenuItem();
			jMenuItemSensibilidadeCliqueLenta.setText("Lenta (Clique lento)");
			jMenuItemSensibilidadeCliqueLenta.addActionListener(this);
		}
		return jMenuItemSensibilidadeCliqueLenta;
	}

	/**
	 * Método Getter para o botão "Mostrar Teclado Virtual"
	 * 
	 * @return jButtonMostraVK
	 */
	private JButton getJButtonMostraVK() {
		if (jButtonMostraVK == null) {
			jButtonMostraVK = new JButton();
			jButtonMostraVK.setText("Mostrar Teclado Virtual");
			jButtonMostraVK.addActionListener(this);
		}
		return jButtonMostraVK;
	}

	/**
	 * Método Getter para o botão "Calibra Giroscopio"
	 * 
	 * @return jButtonCalibraGiroscopio
	 */
	private JButton getJButtonCalibraGiroscopio() {
		if (jButtonCalibraGiroscopio == null) {
			jButtonCalibraGiroscopio = new JButton();
			jButtonCalibraGiroscopio.setText("Calibrar Giroscópio");
			jButtonCalibraGiroscopio.addActionListener(this);
		}
		return jButtonCalibraGiroscopio;
	}

	/**
	 * The frame is built on the Swing event thread through invokeLater, as Swing requires.
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				MainFrame thisClass = new MainFrame();
				thisClass.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				thisClass.setVisible(true);
			}
		});
	}

	/**
	 * Inicializa a janela, a stack de bluetooth e o Wiimote
	 */
	private void initialize() {
		// The menus and content pane must exist before the messages below are appended, since
		// jTextAreaMensagens is created by getJContentPane.
		this.setSize(600, 400);
		this.setJMenuBar(getJJMenuBar());
		this.setContentPane(getJContentPane());
		this.setTitle("WiimandoPlus");
		// These defaults match the rows preselected in the lists: 0 for the method and 1 for both
		// sensitivities.
		metodo = METODO_RATO;
		sensibilidadeMovimento = SENSIBILIDADE_MOVIMENTO_MEDIA;
		sensibilidadeClique = SENSIBILIDADE_CLIQUE_MEDIA;
		// Both BlueCove properties are logged as read, so a null value prints as "null".
		stack = LocalDevice.getProperty("bluecove.stack");
		l2capFeature = LocalDevice.getProperty("bluecove.feature.l2cap");
		jTextAreaMensagens.append("Stack de Bluetooth: " + stack + "\n");
		jTextAreaMensagens.append("L2CAP suportado pela stack de Bluetooth: "
				+ l2capFeature + "\n");
		// If Robot cannot be created it stays null. Every later mouse call goes through robot.
		try {//Vai tentar inicializar o Robot
			robot = new Robot();
		} catch (AWTException e) {
			jTextAreaMensagens.append("Ocorreu um problema com a API "
					+ "de movimentação do rato." + "\n");
		}
		//Se a stack de bluetooth suportar L2CAP, vai usar wiigee, senão usar wiiuse
		if ("true".equals(l2capFeature)) {
			wiimote = new Wiimote_wiigee();
		}
		else {
			// The native library must be loaded before Wiimote_wiiusej is created, and a missing
			// library fails at this point.
			System.loadLibrary("wiiuse");
			wiimote = new Wiimote_wiiusej();
		}

		//Adiciona os vários listeners à classe Wiimote
		wiimote.addAccelerationListener(this);
		wiimote.addInfraredListener(this);
		wiimote.addRotationSpeedListener(this);
		wiimote.addButtonListener(this);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.weightx = 1.0;
			gridBagConstraints14.gridy = 0;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 2;
			gridBagConstraints13.fill = GridBagConstraints.NONE;
			gridBagConstraints13.anchor = GridBagConstraints.CENTER;
			gridBagConstraints13.weightx = 1.0;
			gridBagConstraints13.gridy = 0;
			GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
			gridBagConstraints21.gridx = 2;
			gridBagConstraints21.fill = GridBagConstraints.BOTH;
			gridBagConstraints21.weightx = 1.0D;
			gridBagConstraints21.weighty = 0.0;
			gridBagConstraints21.gridy = 3;
			jLabelSensibilidadeClique = new JLabel();
			jLabelSensibilidadeClique
					.setText("Sensibilidade do clique - Mudar com (\u2190) e (\u2192):");
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridy = 4;
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.weightx = 1.0;
			gridBagConstraints12.weighty = 0.0;
			gridBagConstraints12.gridx = 2;
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridy = 4;
			gridBagConstraints31.fill = GridBagConstraints.BOTH;
			gridBagConstraints31.weightx = 2.0D;
			gridBagConstraints31.weighty = 0.0;
			gridBagConstraints31.gridwidth = 2;
			gridBagConstraints31.gridx = 0;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.weightx = 2.0D;
			gridBagConstraints2.weighty = 0.0;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.gridy = 3;
			jLabelSensibilidade = new JLabel();
			jLabelSensibilidade
					.setText("Sensibilidade do movimento - Mudar com (\u2191) e (\u2193):");
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridy = 6;
			gridBagConstraints6.gridwidth = 3;
			gridBagConstraints6.ipadx = 0;
			gridBagConstraints6.weightx = 3.0D;
			gridBagConstraints6.weighty = 1.0D;
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.gridx = 0;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridwidth = 1;
			gridBagConstraints3.fill = GridBagConstraints.NONE;
			gridBagConstraints3.weightx = 1.0D;
			gridBagConstraints3.weighty = 0.0;
			gridBagConstraints3.anchor = GridBagConstraints.CENTER;
			gridBagConstraints3.gridy = 0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.gridwidth = 3;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.weightx = 3.0D;
			gridBagConstraints11.weighty = 0.0;
			gridBagConstraints11.gridy = 5;
			jLabelMensagens = new JLabel();
			jLabelMensagens.setText("Mensagens:");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridy = 2;
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.weightx = 3.0D;
			gridBagConstraints1.weighty = 0.0;
			gridBagConstraints1.gridx = 0;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 3.0D;
			gridBagConstraints.weighty = 0.0;
			gridBagConstraints.gridy = 1;
			jLabelMetodoControlo = new JLabel();
			jLabelMetodoControlo.setText("Método de controlo - Mudar com botões (-) e (+):");
			jContentPane = new JPanel();
			jContentPane.setLayout(new GridBagLayout());
			jContentPane.add(jLabelMetodoControlo, gridBagConstraints);
			jContentPane.add(getJListMetodoControlo(), gridBagConstraints1);
			jContentPane.add(jLabelMensagens, gridBagConstraints11);
			jContentPane.add(getJButtonLigar(), gridBagConstraints3);
			jContentPane.add(getJScrollPaneMensagens(), gridBagConstraints6);
			jContentPane.add(jLabelSensibilidade, gridBagConstraints2);
			jContentPane.add(getJListSensibilidadeMovimento(), gridBagConstraints31);
			jContentPane.add(getJListSensibilidadeClique(), gridBagConstraints12);
			jContentPane.add(jLabelSensibilidadeClique, gridBagConstraints21);
			jContentPane.add(getJButtonMostraVK(), gridBagConstraints13);
			jContentPane.add(getJButtonCalibraGiroscopio(),
					gridBagConstraints14);
		}
		return jContentPane;
	}

	
	//Eventos dos botões da GUI
	@Override
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == jButtonLigar) {
			jTextAreaMensagens.append("A iniciar ligação ao Wiimote!" + "\n");
			if (wiimote != null) {
				try {
					
					//Redesenha a GUI
					this.repaint();
					
					//Tenta ligar o Wiimote
					wiimote.connect();

				} catch (BluetoothStateException e) {
					jTextAreaMensagens
							.append("O dispositivo Bluetooth não está disponível!"
									+ "\n");
				} catch (NoWiimoteAvailable e) {
					jTextAreaMensagens
							.append("Não foi detectado nenhum Wiimote!" + "\n");
				} catch (IOException e) {
					e.printStackTrace();
					jTextAreaMensagens.append("Ocorreu um problema na ligação ao Wiimote!" + "\n");
				}
			}
			// The connection state is checked even after a failed connect, and the button is
			// disabled only once a link exists, so a failed attempt can be retried.
			if (wiimote.isConnected()) {
				jButtonLigar.setEnabled(false);
			}
			jTextAreaMensagens
					.append("Fim do procedimento de ligação ao Wiimote!" + "\n");

		}
		if (event.getSource() == jMenuItemMetodoAcelerometro) {
			mudaMetodo(METODO_ACELEROMETRO);

		}
		if (event.getSource() == jMenuItemMetodoInfravermelhos) {
			mudaMetodo(METODO_INFRAVERMELHOS);
		}
		if (event.getSource() == jMenuItemMetodoGiroscopio) {
			mudaMetodo(METODO_GIROSCOPIO);
		}
		if (event.getSource() == jMenuItemMetodoRato) {
			mudaMetodo(METODO_RATO);

		}
		if (event.getSource() == jMenuItemSair) {
			System.exit(0);
		}
		if (event.getSource() == jMenuItemSensibilidadeMovimentoBaixa) {
			mudaSensibilidadeMovimento(SENSIBILIDADE_MOVIMENTO_BAIXA);

		}
		if (event.getSource() == jMenuItemSensibilidadeMovimentoMedia) {
			mudaSensibilidadeMovimento(SENSIBILIDADE_MOVIMENTO_MEDIA);

		}
		if (event.getSource() == jMenuItemSensibilidadeMovimentoAlta) {
			mudaSensibilidadeMovimento(SENSIBILIDADE_MOVIMENTO_ALTA);

		}
		if (event.getSource() == jMenuItemSensibilidadeCliqueRapida) {
			mudaSensibilidadeClique(SENSIBILIDADE_CLIQUE_RAPIDA);
		}
		if (event.getSource() == jMenuItemSensibilidadeCliqueMedia) {
			mudaSensibilidadeClique(SENSIBILIDADE_CLIQUE_MEDIA);
		}
		if (event.getSource() == jMenuItemSensibilidadeCliqueLenta) {
			mudaSensibilidadeClique(SENSIBILIDADE_CLIQUE_LENTA);
		}
		
		if (event.getSource() == jMenuItemCalibraWMP
				|| event.getSource() == jButtonCalibraGiroscopio) {

			if (calibrateWMP()) {
				jTextAreaMensagens.append("Giroscópio calibrado!" + "\n");
			} else {
				jTextAreaMensagens.append("Giroscópio não foi calibrado!"
						+ "\nJá efectuou a ligação ao Wiimote ou tem o "
						+ "WiiMotionPlus ligado?" + "\n");
			}
			
		}
		if (event.getSource() == jMenuItemMostraTeclado
				|| event.getSource() == jButtonMostraVK) {

			// The virtual keyboard is created once and hidden on close rather than disposed, so
			// reopening shows the same window.
			if (vk == null) {
				vk = new VirtualKeyboard();
				vk.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
				vk.setVisible(true);
			}

			else {
				if (!vk.isShowing()) {
					vk.setVisible(true);
				}
			}
		}
	}

	private void mudaSensibilidadeMovimento(int paraQualSensibilidade) {

		// Choosing the current value again does nothing, so no message is logged and the list is
		// left as it is.
		if (sensibilidadeMovimento != paraQualSensibilidade) {

			jTextAreaMensagens.append("Sensibilidade de Movimento mudada para: ");

			sensibilidadeMovimento = paraQualSensibilidade;
			switch (paraQualSensibilidade) {
			case SENSIBILIDADE_MOVIMENTO_BAIXA:
				jTextAreaMensagens.append("Baixa" + "\n");
				break;
			case SENSIBILIDADE_MOVIMENTO_MEDIA:
				jTextAreaMensagens.append("Média" + "\n");
				break;
			case SENSIBILIDADE_MOVIMENTO_ALTA:
				jTextAreaMensagens.append("Alta" + "\n");
				break;
			default:
				break;
			}
			// The motion sensitivities 1, 3 and 5 map to list rows 0, 1 and 2 through (value - 1)
			// / 2. A new constant that does not follow this spacing would select the wrong row.
			jListSensibilidadeMovimento
					.setSelectedIndex((sensibilidadeMovimento - 1) / 2);
		}

	}
	/**
	 * Cycles low to medium to high and back to low. An unknown current value falls back to medium.
	 */
	private void mudaSensibilidadeMovimentoSeguinte() {
		int paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_MEDIA;
		switch (sensibilidadeMovimento) {
		case SENSIBILIDADE_MOVIMENTO_BAIXA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_MEDIA;
			break;
		case SENSIBILIDADE_MOVIMENTO_MEDIA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_ALTA;
			break;
		case SENSIBILIDADE_MOVIMENTO_ALTA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_BAIXA;
			break;
		default:
			break;
		}
		mudaSensibilidadeMovimento(paraQualSensibilidade);
	}
	private void mudaSensibilidadeMovimentoAnterior() {
		int paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_MEDIA;
		switch (sensibilidadeMovimento) {
		case SENSIBILIDADE_MOVIMENTO_BAIXA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_ALTA;
			break;
		case SENSIBILIDADE_MOVIMENTO_MEDIA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_BAIXA;
			break;
		case SENSIBILIDADE_MOVIMENTO_ALTA:
			paraQualSensibilidade = SENSIBILIDADE_MOVIMENTO_MEDIA;
			break;
		default:
			break;
		}
		mudaSensibilidadeMovimento(paraQualSensibilidade);
	}
	
	//Método que muda o método de controlo do Wiimote
	private void mudaMetodo(int paraQualMetodo) {

		// Choosing the current method again does nothing, which keeps the message area free of
		// repeated lines.
		if (metodo != paraQualMetodo) {

			jTextAreaMensagens.append("Método mudado para: ");

			metodo = paraQualMetodo;
			switch (paraQualMetodo) {
			case METODO_RATO:
				jTextAreaMensagens.append("Rato" + "\n");
				break;
			case METODO_ACELEROMETRO:
				jTextAreaMensagens.append("Acelerómetro" + "\n");
				break;
			case METODO_INFRAVERMELHOS:
				jTextAreaMensagens.append("Infravermelhos" + "\n");
				break;
			case METODO_GIROSCOPIO:
				jTextAreaMensagens.append("Giroscópio" + "\n");
				break;
			default:
				break;
			}
			// The METODO_ constants double as row indexes of jListMetodoControlo. They must stay 0
			// to 3 in the same order as the list entries.
			jListMetodoControlo.setSelectedIndex(metodo);

		}

	}
	/**
	 * Cycles mouse, accelerometer, infrared, gyroscope and back to mouse. mudaMetodoAnterior walks
	 * the same ring in reverse.
	 */
	private void mudaMetodoSeguinte() {
		int paraQualMetodo = METODO_RATO;
		switch (metodo) {
		case METODO_RATO:
			paraQualMetodo = METODO_ACELEROMETRO;
			break;
		case METODO_ACELEROMETRO:
			paraQualMetodo = METODO_INFRAVERMELHOS;
			break;
		case METODO_INFRAVERMELHOS:
			paraQualMetodo = METODO_GIROSCOPIO;
			break;
		case METODO_GIROSCOPIO:
			paraQualMetodo = METODO_RATO;
			break;
			
		default:
			break;
		}
		mudaMetodo(paraQualMetodo);
	}
	private void mudaMetodoAnterior() {
		int paraQualMetodo = METODO_RATO;
		switch (metodo) {
		case METODO_RATO:
			paraQualMetodo = METODO_GIROSCOPIO;
			break;
		case METODO_ACELEROMETRO:
			paraQualMetodo = METODO_RATO;
			break;
		case METODO_INFRAVERMELHOS:
			paraQualMetodo = METODO_ACELEROMETRO;
			break;
		case METODO_GIROSCOPIO:
			paraQualMetodo = METODO_INFRAVERMELHOS;
			break;
			
		default:
			break;
		}
		mudaMetodo(paraQualMetodo);
	}

	//Evento despoletado quando o acelerómetro é usado
	@Override
	public void accelerationReceived(AccelerationEvent event) {

		//Vai efectuar o movimento do rato
		if (metodo == METODO_ACELEROMETRO) {
			if (canImove()) {
				// The reading is scaled by 5 * sensitivity / 3 in double and truncated toward
				// zero. For a sensitivity of 3, event.getX() = 2 moves the pointer 10 pixels, and
				// small fractional readings can truncate to no motion at all.
				robot.mouseMove(
						(int) MouseInfo.getPointerInfo().getLocation().getX()
								+ (int) (event.getX() * 5
										* sensibilidadeMovimento / 3),
						(int) MouseInfo.getPointerInfo().getLocation().getY()
								+ (int) (event.getY() * 5
										* sensibilidadeMovimento / 3));
			}
		}
	}

	@Override
	public void infraredReceived(InfraredEvent irEvent) {

		//Controlos relativos ao rato com os Infravermelhos
		if (metodo == METODO_INFRAVERMELHOS) {
			if (canImove()) {
				irPoints = irEvent.getIrPoints();
				// An event with no IR points leaves the pointer where it is, which avoids dividing
				// by zero below.
				if (irEvent.getIrPoints().length > 0) {
					// Obtain the resolution of the screen
					dim = Toolkit.getDefaultToolkit().getScreenSize();
					absX = 0;
					absY = 0;
					for (int i = 0; i < irPoints.length; i++) {
						// The x offset is divided by -1024 and then the screen width is added,
						// which mirrors the camera axis onto the screen. Each point is first
						// shifted by twice its third value. On a 1024-pixel-wide screen, a point
						// with x=200 and third value 0 maps to 824.
						screenX = (int) (((irPoints[i][0] - irPoints[i][2] * 2.0) / -1024.0)
								* dim.getWidth() + dim.getWidth());
						// Unlike x, y is not mirrored: a point with y=384 and third value 0 lands
						// at half the screen height.
						screenY = (int) (((irPoints[i][1] - irPoints[i][2] * 2.0) / 768.0) * dim
								.getHeight());
						absX += screenX;
						absY += screenY;
					}
					// All visible IR points are averaged into one pointer position. The loop sums
					// the per-point coordinates and the division here turns the sum into a mean,
					// so two points give their midpoint.
					if (irPoints.length > 0) {
						absX /= irPoints.length;
						absY /= irPoints.length;
						robot.mouseMove(absX, absY);
					}
				}
			}
		}
	}

	@Override
	public void buttonPressed(ButtonPressedEvent event) {
		// B and A press the right and left mouse buttons. The other buttons cycle the control
		// method, the click sensitivity and the motion sensitivity forward or backward.
		switch (event.getButton()) {
		case ButtonEvent.WIIMOTE_BUTTON_B:
			robot.mousePress(InputEvent.BUTTON3_MASK);
			break;
		case ButtonEvent.WIIMOTE_BUTTON_A:
			robot.mousePress(InputEvent.BUTTON1_MASK);
			// This timestamp and the flag feed canImove, which freezes the pointer right after the
			// press.
			timeMousePress = System.currentTimeMillis();
			isMouseButtonPressed = true;
			break;
		case ButtonEvent.WIIMOTE_BUTTON_MINUS:
			mudaMetodoAnterior();
			break;
		case ButtonEvent.WIIMOTE_BUTTON_LEFT:
			mudaSensibilidadeCliqueAnterior();
			break;
		case ButtonEvent.WIIMOTE_BUTTON_RIGHT:
			mudaSensibilidadeCliqueSeguinte();
			break;
		case ButtonEvent.WIIMOTE_BUTTON_DOWN:
			mudaSensibilidadeMovimentoSeguinte();
			break;
		case ButtonEvent.WIIMOTE_BUTTON_UP:
			mudaSensibilidadeMovimentoAnterior();
			break;
		case ButtonEvent.WIIMOTE_BUTTON_PLUS:
			mudaMetodoSeguinte();
			break;
			
		default:
			break;
		}

	}

	/**
	 * Cycles the click delay 200 to 400 to 600 and back to 200. An unknown current value falls
	 * back to the middle delay.
	 */
	private void mudaSensibilidadeCliqueSeguinte() {
		int paraQualSensibilidade = SENSIBILIDADE_CLIQUE_MEDIA;
		switch (sensibilidadeClique) {
		case SENSIBILIDADE_CLIQUE_RAPIDA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_MEDIA;
			break;
		case SENSIBILIDADE_CLIQUE_MEDIA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_LENTA;
			break;
		case SENSIBILIDADE_CLIQUE_LENTA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_RAPIDA;
			break;
		default:
			break;
		}
		mudaSensibilidadeClique(paraQualSensibilidade);
	}

	/*
	 * Recebe um qualquer valor vindo do listener do menu "Sensibilidade do
	 * clique" para a função saber como alterar os valores
	 */
	private void mudaSensibilidadeClique(int paraQualSensibilidade) {

		if (sensibilidadeClique != paraQualSensibilidade) {

			jTextAreaMensagens.append("Sensibilidade de Clique mudada para: ");

			sensibilidadeClique = paraQualSensibilidade;
			switch (paraQualSensibilidade) {
			case SENSIBILIDADE_CLIQUE_RAPIDA:
				jTextAreaMensagens.append("Rápida" + "\n");
				break;
			case SENSIBILIDADE_CLIQUE_MEDIA:
				jTextAreaMensagens.append("Média" + "\n");
				break;
			case SENSIBILIDADE_CLIQUE_LENTA:
				jTextAreaMensagens.append("Lenta" + "\n");
				break;
			default:
				break;
			}
			// The click delays 200, 400 and 600 ms map to list rows 0, 1 and 2 through value / 200
			// - 1. This depends on the constants being multiples of 200 in that order.
			jListSensibilidadeClique
					.setSelectedIndex((sensibilidadeClique / 200) - 1);
		}
	}

	/**
	 * Cycles the click delay the other way, 600 to 400 to 200 and back to 600.
	 */
	private void mudaSensibilidadeCliqueAnterior() {
		int paraQualSensibilidade = SENSIBILIDADE_CLIQUE_MEDIA;
		switch (sensibilidadeClique) {
		case SENSIBILIDADE_CLIQUE_RAPIDA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_LENTA;
			break;
		case SENSIBILIDADE_CLIQUE_MEDIA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_RAPIDA;
			break;
		case SENSIBILIDADE_CLIQUE_LENTA:
			paraQualSensibilidade = SENSIBILIDADE_CLIQUE_MEDIA;
			break;
		default:
			break;
		}
		mudaSensibilidadeClique(paraQualSensibilidade);
	}

	@Override
	public void buttonReleased(ButtonReleasedEvent event) {
		// The release mirrors buttonPressed: A frees the left mouse button and records the release
		// time for canImove, and B frees the right one.
		if (event.getButton() == ButtonEvent.WIIMOTE_BUTTON_A) {
			robot.mouseRelease(InputEvent.BUTTON1_MASK);
			timeMouseRelease = System.currentTimeMillis();
			isMouseButtonPressed = false;
		}
		if (event.getButton() == ButtonEvent.WIIMOTE_BUTTON_B) {
			robot.mouseRelease(InputEvent.BUTTON3_MASK);
		}
	}

	@Override
	public void rotationSpeedReceived(RotationSpeedEvent rotSpeedEvent) {
		// Each list is locked while it is changed. calibrateWMP takes the same locks to read
		// them.
		synchronized (dadosPhi) {
			// Each gyro history keeps a sliding window of at most MAX_WMP_POINTS + 1 readings,
			// oldest first, so calibrateWMP always averages recent data. The histories fill in
			// every method, so calibration works even while another method is active.
			if (dadosPhi.size() > MAX_WMP_POINTS) {
				dadosPhi.remove(0);
			}
			dadosPhi.add(rotSpeedEvent.getPhi());
		}

		synchronized (dadosPsi) {
			if (dadosPsi.size() > MAX_WMP_POINTS) {
				dadosPsi.remove(0);
			}
			dadosPsi.add(rotSpeedEvent.getPsi());
		}
		
		if (metodo == METODO_GIROSCOPIO) {
			if (canImove()) {
				// The divisor is built from int arithmetic: (sensibilidadeMovimento + 3) / 2 gives
				// 2, 3 or 4 for sensitivities 1, 3 and 5, and 9 divided by that gives 4, 3 or 2. A
				// gyro reading 12 above psiFix therefore moves the pointer 3, 4 or 6 pixels. Phi
				// is subtracted on y because screen y grows downward.
				robot.mouseMove(
						(int) MouseInfo.getPointerInfo().getLocation().getX()
								+ (int) ((rotSpeedEvent.getPsi() - psiFix) / (9 / ((sensibilidadeMovimento + 3) / 2))),
						(int) MouseInfo.getPointerInfo().getLocation().getY()
								- (int) ((rotSpeedEvent.getPhi() - phiFix) / (9 / ((sensibilidadeMovimento + 3) / 2))));
			}
		}
	}

	/**
	 * This sets the gyro rest offsets from the stored readings. The Wiimote must be held still
	 * while it runs, because the average is taken as zero rotation.
	 */
	private boolean calibrateWMP() {
		int maxPsiData;
		int maxPhiData;
		// Calibration needs at least one gyro reading in each list, and it reports false
		// otherwise. The message in actionPerformed asks the user to connect first.
		synchronized (dadosPsi) {
			synchronized (dadosPhi) {
				if (dadosPsi.size() > 0 && dadosPhi.size() > 0) {
					maxPsiData = dadosPsi.size() > MAX_WMP_POINTS ? MAX_WMP_POINTS
							: dadosPsi.size();

					maxPhiData = dadosPhi.size() > MAX_WMP_POINTS ? MAX_WMP_POINTS
							: dadosPhi.size();

					double sumPsi = 0, sumPhi = 0;
					for (int i = 0; i < maxPsiData; i++) {
						sumPsi += dadosPsi.get(i);
					}
					// The offset is the mean of the first readings, up to MAX_WMP_POINTS of them. Readings
					// of 10, 12 and 14 give a psiFix of 12, and rotationSpeedReceived subtracts that from
					// every later reading.
					psiFix = sumPsi / maxPsiData;
					for (int i = 0; i < maxPhiData; i++) {
						sumPhi += dadosPhi.get(i);
					}
					phiFix = sumPhi / maxPhiData;
					return true;
				}
			}
		}
		return false;
	}
	
	/*
	 * Método que indica se o rato se pode mexer
	 * Usa-se para verificar (simplesmente) se tem passado o tempo de espera para ele mexer
	 */
	private boolean canImove() {
		// Movement is blocked for sensibilidadeClique ms after the click button goes down and
		// again for the same window after it comes up, so the pointer holds still while a click
		// lands. With the 400 ms default, a press at t=1000 blocks moves until t=1400, and a
		// release at t=1600 blocks them until t=2000. The window also applies after a long hold,
		// so the pointer freezes briefly on every release.
		if (isMouseButtonPressed && (System.currentTimeMillis() - timeMousePress) <= sensibilidadeClique
				|| (isMouseButtonPressed == false && (System
						.currentTimeMillis() - timeMouseRelease) <= sensibilidadeClique)) {
			return false;
		}
		return true;
	}

}
