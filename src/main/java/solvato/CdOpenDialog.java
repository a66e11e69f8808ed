package solvato;

import com.solvato.preferences.SystemPreferences;

import info.clearthought.layout.TableLayout;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Anzeige der CD-Daten
 */
public final class CdOpenDialog extends JDialog {
	
	private JPanel contentPanel;
	SystemPreferences preferences = SystemPreferences.getInstance();
	Vector cdTracks;
	AntialiasedList deviceCombo;
	CddbData cdInfo;	
	NamedValue selection;
	TrackTable3 trackTable;
	AntialiasedLabel artistValue;
	AntialiasedLabel titleValue;
	AntialiasedLabel lengthValue;
	AntialiasedLabel yearValue;
	AntialiasedLabel genreValue;
	BaseTrackTable playlistTarget;
	private PanelFactory messages =  PanelFactory.getInstance();

	public CdOpenDialog(BaseTrackTable target) {
		super(MainWindow.getInstance());
		playlistTarget = target;
		contentPanel = new JPanel();
		this.setTitle(messages.getString("general/dialogs/opencd/txt[@id='frame_title']"));
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setBounds(50,50,500,400);

		cdTracks = ModelFactory.getInstance().getDeviceList();
		double[][] size = {
				{-1d},
				{ 0d, -2d, -2d, -1d, -2d}
				};
		TableLayout l = new TableLayout(size);
		l.setVGap(10);
		contentPanel.setLayout(l);
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

		{
			double[][] szs = {
					{-1d},
					{ -1d }
			};
			JPanel p = new JPanel(new TableLayout(szs));
			p.setBorder(BorderFactory.createTitledBorder(messages.getString("general/dialogs/opencd/txt[@id='cd_device']")));
			deviceCombo = new AntialiasedList();
			deviceCombo.setModel(new DeviceComboBoxModel2(this));
			deviceCombo.addItemListener(new CDDeviceListener(this));
			p.add(deviceCombo,"0,0");

			contentPanel.add(p,"0,1");
		}

		{
			double[][] szs = {
					{ -2d, 10d, -1d },
					{ -2d, -2d, -2d, -2d, -2d }
			};
			JPanel p = new JPanel(new TableLayout(szs));
			p.setBorder(BorderFactory.createTitledBorder(messages.getString("general/dialogs/opencd/txt[@id='cd_info']")));
			p.add(new AntialiasedLabel(messages.getString("soundplayer/playlist/jlabel[@id='col_artist']")),"0,0");
			artistValue = new AntialiasedLabel();
			p.add(artistValue,"2,0");
			p.add(new AntialiasedLabel(messages.getString("soundplayer/playlist/jlabel[@id='col_title']")),"0,1");
			titleValue = new AntialiasedLabel();
			p.add( titleValue,"2,1");
			p.add(new AntialiasedLabel(messages.getString("soundplayer/playlist/jlabel[@id='col_length']")),"0,2");
			lengthValue = new AntialiasedLabel();
			p.add( lengthValue,"2,2");
			p.add(new AntialiasedLabel(messages.getString("soundplayer,playlist,id3tag,l_year")),"0,3");
			yearValue = new AntialiasedLabel();
			p.add(yearValue,"2,3");
			p.add(new AntialiasedLabel(messages.getString("soundplayer,playlist,id3tag,l_genre")),"0,4");
			genreValue = new AntialiasedLabel();
			p.add(genreValue,"2,4");

			contentPanel.add(p,"0,2");
		}

		trackTable = new TrackTable3(this);
		contentPanel.add(new JScrollPane( trackTable ),"0,3");
		
		{
			JPanel p = new JPanel();
			
			ShortcutButton refresh = new ShortcutButton( messages.getString("general/dialogs/opencd/button[@id='refresh']/label") );
			refresh.addActionListener(new RefreshListener(this));
			p.add(refresh);
			
			ShortcutButton cddb = new ShortcutButton( messages.getString("general/dialogs/opencd/button[@id='cddb']/label") );
			cddb.addActionListener(new CddbListener(this));
			p.add(cddb);
			
			ShortcutButton addTracks = new ShortcutButton( messages.getString("general/dialogs/opencd/button[@id='add_tracks']/label") );
			addTracks.addActionListener(new AddTracksListener(this));
			p.add( addTracks );
			
			ShortcutButton cancel = new ShortcutButton();
			Localizer.getInstance().localize(cancel, "general/jbutton[@id='cancel']");
			cancel.addActionListener(new CancelListener5(this));
			p.add( cancel );
			
			contentPanel.add(p,"0,4");
		}
		
		this.setLocationRelativeTo(MainWindow.getInstance());
		getContentPane().add(contentPanel);
		pack();
	}

	void refreshTable() {
		trackTable.model.fireTableDataChanged();
		trackTable.selectAll();
	}

	public final void loadCd() {
		CddbQueryWorker q = new CddbQueryWorker(this);
		q.execute();
		KeyBlacklistChecker b = new KeyBlacklistChecker();
		b.execute();
	}

	public final void lookupCdInfo() {
		cdInfo = ((Player)ModelFactory.getInstance().getPlayers().get(0)).readCdInfo(selection.name);
		if (cdInfo != null) {
			refreshTable();
		}
	}

	@Override
	public final void setVisible(boolean b) {
		super.setVisible(b);
		new Thread(new CdDeviceSelector(this)).start();
	}

}
