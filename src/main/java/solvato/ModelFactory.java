/*
 * Lazily creates one shared factory whose constructor reads system properties once, to choose the
 * Player class by name and to set Player.modelOff. createPlayer instantiates that class
 * reflectively with a one-based id and falls back to AudioPlayer on any failure. It then prepares
 * each player and keeps it in a list. createTovModel builds a single TovModel over a recorder that
 * wraps one more player, stopAll walks both lists, and the static methods forward to AudioPlayer.
 */
package solvato;

import java.lang.reflect.Constructor;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

/**
 * Factory class that instantiates the model components of the application.
 * Uses system properties to switch between model implementations.
 */
public class ModelFactory
{
    private static ModelFactory instance;
    /**
     * Replaced in the constructor by the solvato.model.player.impl property, with AudioPlayer as
     * the default, and quoted in the fallback warning of createPlayer.
     */
    private static String playerClassName = AudioPlayer.class.getName();

    /**
     * Holds every player returned by createPlayer, in creation order; its size sets the next
     * player's id.
     */
    private ArrayList players = new ArrayList();
    private ArrayList recorders = new ArrayList();

    /**
     * Built at most once, by createTovModel, and handed back unchanged by later calls.
     */
    private AbstractFadeController tovModel;
    private Class playerClass;
    private static Logger logger;

    static
    {
        NativePlayerAdapter.class.getName();
        logger = Logger.getLogger(ModelFactory.class.getName());
    }

    /**
     * Synchronized so concurrent first calls construct only one instance; properties are read only
     * then, so setting them after the first call has no effect here.
     */
    public static synchronized ModelFactory getInstance()
    {
        if (instance == null)
        {
            instance = new ModelFactory();
        }
        return instance;
    }

    private ModelFactory()
    {
        // parseBoolean accepts "true" in any case; any other value leaves modelOff as it already
        // was.
        if (Boolean.parseBoolean(System.getProperty("solvato.model.off", "false")))
        {
            Player.modelOff = true;
        }
        playerClassName = System.getProperty("solvato.model.player.impl", AudioPlayer.class.getName());
        System.getProperty("solvato.model.recorder.impl", NativePlayerAdapter.class.getName());

        try
        {
            playerClass = Class.forName(playerClassName);
        }
        catch (ClassNotFoundException ex)
        {
            // playerClass stays null, so every later createPlayer call ends in its catch block and
            // builds an AudioPlayer.
            logger.log(Level.WARNING, "", ex);
        }
    }

    public final ArrayList getPlayers()
    {
        return players;
    }

    public final void stopAll()
    {
        Iterator it = players.iterator();
        while (it.hasNext())
        {
            Player p = (Player) it.next();
            p.releaseEngine();
        }
        Iterator it2 = recorders.iterator();
        while (it2.hasNext())
        {
            Recorder r = (Recorder) it2.next();
            r.start();
        }
    }

    public final Player createPlayer()
    {
        Player player = null;
        try
        {
            Constructor c = playerClass.getConstructor(new Class[]
                    {
                        Integer.TYPE
                    });
            // Ids are one-based and follow the list size: with two players already created, the
            // new one gets 3. Any exception, including a null playerClass or a missing int
            // constructor, lands in the catch below.
            player = (Player) c.newInstance(new Object[]
                    {
                        1 + players.size()
                    });
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, "Couldn't create instance of " + playerClassName + ". Set MODEL_OFF=true and use PlayerFmod4.", e);
            player = new AudioPlayer(1 + players.size());
        }
        if (player != null)
        {
            player.prepare();
            players.add(player);
        }
        return player;
    }

    public final AbstractFadeController createTovModel(Player rec, Player player)
    {
        if (tovModel == null)
        {
            // The wrapped player comes from createPlayer, so it joins players and takes the next
            // id; the cast requires that player to be an AudioPlayer.
            Recorder recorder = new NativePlayerAdapter((AudioPlayer) createPlayer());
            recorders.add(recorder);
            tovModel = new TovModel(recorder);
        }
        return tovModel;
    }

    public final AbstractFadeController getTovModel()
    {
        return tovModel;
    }

    //*****************************
    //Delegation of static methods:
    public static String getVersion()
    {
        return AudioPlayer.getEngineVersion();
    }

    public static String[] getDeviceNames()
    {
        return AudioPlayer.getSupportedFiles();
    }

    public static Vector getDeviceList()
    {
        return AudioPlayer.listCdDrives();
    }

    public static long getFileLength(String file)
    {
        return AudioPlayer.calcSongLength(file);
    }

    public static float analyzeFile(String fullFileName, JProgressBar progressBar, IntBuffer buffer)
    {
        return AudioPlayer.calcReplayGain(fullFileName, progressBar, buffer);
    }
}
