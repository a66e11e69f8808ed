package solvato;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MixingSession
    extends FolderNode
{

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "dd.MM.yyyy HH:mm:ss");
    private String name;
    private Timestamp timestamp;
    private ArrayList entries; // sequence of history entries

    /**
     * Default constructor usually the current timestamp is used.
     */
    public MixingSession()
    {
        id = IdGenerator.generateId();
        timestamp = new Timestamp(System.currentTimeMillis());
    }


    /**
     * @return Returns the Date timestamp.
     */
    public final Timestamp getTimestamp()
    {
        return timestamp;
    }

    /**
     * @param timestamp The timestamp to set.
     */
    public final void setTimestamp(Timestamp timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * @return Returns the name.
     */
    @Override
    public final String getName2()
    {
        return name;
    }

    /**
     * @param name The name to set.
     */
    @Override
    public final void setName(String name)
    {
        this.name = name;
    }

    /**
     * @return Returns the entries.
     */
    public final ArrayList getEntries()
    {
        return entries;
    }

    /**
     * @param entries The entries to set.
     */
    public final void setEntries(ArrayList entries)
    {
        this.entries = entries;
    }

    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object arg0)
    {
        if (arg0 instanceof MixingSession)
        {
            MixingSession x = (MixingSession) arg0;
            boolean ret =
                x.getId().equals(this.getId()) && x.getName2().equals(this.getName2()) &&
                x.timestamp.equals(timestamp);

            return ret;
        }

        return super.equals(arg0);
    }

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return getName2();
    }

    /**
     * Sets the name from the timestamp.
     */
    public final void updateName()
    {
        name = dateFormat.format(timestamp);
    }
}
