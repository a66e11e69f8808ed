/*
 * Wraps one audio file read through jaudiotagger and exposes its tag through the TrackWithFlag
 * accessors. The constructor picks the working tag and records which format family it belongs to.
 * Getters and setters then go through that tag, and save commits the audio file back to disk. An
 * untagged file gets artist and title from its file name via FileNameMetadata, and MP3 files are
 * moved onto an ID3v2 tag. Replay gain and rating have no common field key, so they are read and
 * written per format: TXXX and POPM frames for ID3, reverse-DNS atoms for MP4 and named fields for
 * ASF. 999 and TrackInfo.NO_RATING serve as the "not set" values.
 */
package solvato;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.audio.mp3.MP3File;
import org.jaudiotagger.tag.FieldDataInvalidException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;
import org.jaudiotagger.tag.TagField;
import org.jaudiotagger.tag.asf.AsfTag;
import org.jaudiotagger.tag.asf.AsfTagField;
import org.jaudiotagger.tag.asf.AsfTagTextField;
import org.jaudiotagger.tag.datatype.Artwork;
import org.jaudiotagger.tag.id3.AbstractID3v2Frame;
import org.jaudiotagger.tag.id3.AbstractID3v2Tag;
import org.jaudiotagger.tag.id3.ID3v1Tag;
import org.jaudiotagger.tag.id3.ID3v23Tag;
import org.jaudiotagger.tag.id3.framebody.FrameBodyPOPM;
import org.jaudiotagger.tag.id3.framebody.FrameBodyTXXX;
import org.jaudiotagger.tag.mp4.Mp4FieldKey;
import org.jaudiotagger.tag.mp4.Mp4Tag;
import org.jaudiotagger.tag.mp4.field.Mp4TagReverseDnsField;
import org.jaudiotagger.tag.reference.GenreTypes;
import org.jaudiotagger.tag.vorbiscomment.VorbisCommentTag;

/**
 * Reads and writes the tags of audio files of various formats.
 */
public class TrackMetadata implements TrackWithFlag {

    /**
     * Maps a 0 to 5 star rating to the POPM byte written for MP3 and MP4, e.g. 4 becomes 196.
     * popmToRating is its exact inverse, so any other stored byte, such as 100, has no star
     * equivalent.
     */
    private static HashMap ratingToPopm = new HashMap(6);
    private static HashMap popmToRating = new HashMap(6);

    static {
        // result is not kept
        Pattern.compile("replaygain_track_gain\\|(.*)");

        ratingToPopm.put(0, 0);
        ratingToPopm.put(1, 1);
        ratingToPopm.put(2, 64);
        ratingToPopm.put(3, 128);
        ratingToPopm.put(4, 196);
        ratingToPopm.put(5, 255);

        popmToRating.put(0, 0);
        popmToRating.put(1, 1);
        popmToRating.put(64, 2);
        popmToRating.put(128, 3);
        popmToRating.put(196, 4);
        popmToRating.put(255, 5);
    }
    /**
     * Matches a first signed integer and an optional second one, ignoring non-digit text around
     * them: "3/12" gives groups "3" and "12", and "Track 7" gives "7" and an empty second group.
     */
    public static Pattern trackFormat = Pattern.compile("\\D*?(-?\\d+)\\D*?(-?\\d*)\\D*");
    /**
     * Size of jaudiotagger's ID3 genre table; getGenre only translates numeric ids below it.
     */
    private static int genreCount = GenreTypes.getInstanceOf().getSize();

    /**
     * Logs instead of throwing when the library rejects a value, so the simple setters never fail
     * with FieldDataInvalidException.
     */
    private static void setTagField(Tag tag, FieldKey key, String value) {
        try {
            tag.setField(key, value);
        } catch (FieldDataInvalidException e) {
            log.log(Level.WARNING, "", e);
        }
    }
    /**
     * Matches a whole genre value that is a parenthesised number of one to three digits, e.g.
     * "(17)".
     */
    private static final Pattern genreIdPattern = Pattern.compile("\\((\\d{1,3})\\)");

    private static Logger log = Logger.getLogger(TrackMetadata.class.getName());
    /**
     * Format flags are set once by the constructor, and at most one of them is true. All stay
     * false for a file that had no tag, which gets a fresh ID3v2.3 tag instead.
     */
    private boolean isMp3 = false;
    private boolean isAsf = false;
    private boolean isVorbis = false;
    private boolean isMp4 = false;

    private AudioFile audioFile;
    private ID3v1Tag id3v1Tag;
    private AbstractID3v2Tag id3v2Tag;
    private String filePath;
    /**
     * The tag every accessor works on. For MP3 files it is re-read from audioFile after the ID3v2
     * tag is set, while id3v2Tag keeps the ID3v2 view used to create TXXX and POPM frames.
     */
    private Tag tag;

    public TrackMetadata(String path) throws CannotReadException, IOException, TagException,
            ReadOnlyFileException, InvalidAudioFrameException {
        this(new File(path));
    }

    private TrackMetadata(File file) throws CannotReadException, IOException, TagException,
            ReadOnlyFileException, InvalidAudioFrameException {
        this.filePath = file.getAbsolutePath();
        this.audioFile = AudioFileIO.read(file);

        this.tag = audioFile.getTag();
        // An untagged file gets a new ID3v2.3 tag seeded from an "artist - title" file name. The
        // tag is attached to the audio file so that save writes it.
        if (tag == null) {
            FileNameMetadata fileNameResolver = new FileNameMetadata(this.filePath);
            tag = new ID3v23Tag();

            tag.setField(FieldKey.ARTIST, fileNameResolver.getArtist());
            tag.setField(FieldKey.TITLE, fileNameResolver.getTitle());
            this.id3v2Tag = (ID3v23Tag) tag;
            audioFile.setTag(tag);
        } else {
            // MP3 uses the existing ID3v2 tag, else one converted from the ID3v1 tag, else an
            // empty one. That tag is set on the file and read back, so tag and id3v2Tag refer to
            // what commit will write.
            if (audioFile instanceof MP3File) {
                this.isMp3 = true;
                MP3File mp3File = (MP3File) audioFile;
                id3v1Tag = mp3File.getID3v1Tag();
                id3v2Tag = mp3File.getID3v2Tag();
                if (id3v2Tag == null) {
                    if (id3v1Tag != null) {
                        id3v2Tag = new ID3v23Tag(id3v1Tag);
                    } else {
                        id3v2Tag = new ID3v23Tag();
                    }
                }
                audioFile.setTag(id3v2Tag);
                tag = audioFile.getTag();
            } else if (tag instanceof VorbisCommentTag) {
                this.isVorbis = true;
            } else if (tag instanceof Mp4Tag) {
                this.isMp4 = true;
            }else if (tag instanceof AsfTag) {
                this.isAsf  = true;
            }
        }
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final int getTrackNumber() {
        // A missing field gives -1. Integer.valueOf handles plain digits, and the locale integer
        // parser is the fallback, reading the leading number of a value such as "3/12" as 3.
        // Anything unparsable also gives -1.
        String trackNumber = getTagValue(tag, FieldKey.TRACK);
        if (trackNumber == null) {
            return -1;
        }
        try {
            return Integer.valueOf(trackNumber);
        } catch (NumberFormatException ex) {
            // ignored
        }
        try {
            return NumberFormat.getIntegerInstance().parse(trackNumber).intValue();
        } catch (ParseException ex) {
            // ignored
        }
        return -1;
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final int getTrackTotal() {
        // Same parsing steps as getTrackNumber, applied to the track total field.
        String trackCount = getTagValue(tag, FieldKey.TRACK_TOTAL);
        if (trackCount == null) {
            return -1;
        }
        try {
            return Integer.valueOf(trackCount);
        } catch (NumberFormatException ex) {
            // ignored
        }
        try {
            return NumberFormat.getIntegerInstance().parse(trackCount).intValue();
        } catch (ParseException ex) {
            // ignored
        }
        return -1;
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final String getAlbum() {
        return getTagValue(tag, FieldKey.ALBUM);
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final String getArtist() {
        String artist = getTagValue(tag, FieldKey.ARTIST);
        return artist;
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final double getBpm() {
        // A missing or non-numeric BPM, e.g. "fast", yields 0; decimal values such as "128.5" are
        // kept.
        try {
            String bpm = getTagValue(tag, FieldKey.BPM);
            if (bpm == null) {
                return 0;
            }
            return Double.parseDouble(bpm);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final String getComment() {
        // An absent comment reads as an empty string, unlike album, artist, title, year and genre,
        // which return null.
        String value = getTagValue(tag, FieldKey.COMMENT);
        return (value != null) ? value : "";
    }

    /**
     * @see TrackInfo
     */
    @Override
    public final String getGenre() {
        // A numeric reference like "(17)" is replaced by the name from the genre table. Any other
        // text, or an id of genreCount or above, is returned unchanged.
        String genre = getTagValue(tag, FieldKey.GENRE);
        if (genre == null) {
            return null;
        }

        Matcher m = genreIdPattern.matcher(genre);
        if (m.matches()) {
            // format is "(25)"
            int id = genreCount;
            try {
                id = Integer.valueOf(m.group(1));
            } catch (NumberFormatException ex) {
                // ignored
            }
            if (id < genreCount) {
                genre = GenreTypes.getInstanceOf().getValueForId(id);
            }
        }
        return genre;
    }

    @Override
    public final String getTitle() {
        return getTagValue(tag, FieldKey.TITLE);
    }

    @Override
    public final String getYear() {
        return getTagValue(tag, FieldKey.YEAR);
    }

    @Override
    public final void setAlbum(String value) {
        setTagField(tag, FieldKey.ALBUM, value);
    }

    @Override
    public final void setArtist(String value) {
        setTagField(tag, FieldKey.ARTIST, value);
    }

    @Override
    public final void setBpm(double value) {
        // MP4 gets the value rounded to zero places and written as an integer. Other formats get
        // the full double text, e.g. 127.6 becomes "127.6". Tags that throw
        // UnsupportedOperationException for BPM are left unchanged.
        try {
            String bpm = null;
            if(isMp4) {
                bpm = String.valueOf((int) MathUtil.round(value, 0));
            } else {
                bpm = String.valueOf(value);
            }
            tag.setField(FieldKey.BPM, bpm);
        } catch (FieldDataInvalidException e) {
            log.log(Level.INFO, "", e);
        } catch (UnsupportedOperationException e) {
            // not supported
        }
    }

    @Override
    public final void setComment(String value) {
        setTagField(tag, FieldKey.COMMENT, value);
    }

    @Override
    public final void setGenre(String value) {
        setTagField(tag, FieldKey.GENRE, value);
    }

    @Override
    public final void setTitle(String value) {
        setTagField(tag, FieldKey.TITLE, value);
    }

    @Override
    public final void setYear(String value) {
        setTagField(tag, FieldKey.YEAR, value);
    }

    @Override
    public final void setVersion(String value) {
        log.info("Not yet implemented.");
    }

    /**
     * Returns the replaygain_track_gain value, or 999 if it is not set.
     */
    @Override
    public final double getReplayGain() {
        if(isMp4) {
            // MP4 keeps the gain in a reverse-DNS atom; getReplayGainField tries two atom names.
            Mp4TagReverseDnsField replaygainValue = getReplayGainField();
            if(replaygainValue!=null) {
                return parseReplayGain(replaygainValue.getContent());
            }
            return 999;
        } else if(isAsf) {
            // ASF uses the first field whose id is exactly replaygain_track_gain, parsed from its
            // string form.
            AsfTag asfTag = (AsfTag)tag;
            Iterator it = asfTag.getAsfFields();
            while (it.hasNext()) {
                AsfTagField asfField = (AsfTagField) it.next();
                 if (asfField.getId().equals("replaygain_track_gain")) {
                        return parseReplayGain(asfField.toString());
                    }
            }
            return 999;
        } else {
            AbstractID3v2Frame replayGainFrame = null;

            // For ID3 and any other tag, take the first TXXX frame whose description equals
            // replaygain_track_gain, ignoring case.
            List label = tag.getFields("TXXX");
            if (label != null) {
                for (Iterator it = label.iterator(); it.hasNext();) {
                    TagField next = (TagField) it.next();
                    if (next instanceof AbstractID3v2Frame) {
                        AbstractID3v2Frame f = (AbstractID3v2Frame) next;
                        if (f.getBody() instanceof FrameBodyTXXX) {
                            FrameBodyTXXX body = (FrameBodyTXXX) f.getBody();
                            if (body.getDescription().toLowerCase().equals("replaygain_track_gain")) {
                                replayGainFrame = f;
                                break;

                            }
                        }
                    }
                }
            }
            if (replayGainFrame != null) {
                FrameBodyTXXX body = (FrameBodyTXXX) replayGainFrame.getBody();
                if (body.getDescription().toLowerCase().equals("replaygain_track_gain")) {
                    String value = body.getText();
                    // A matching frame with no text counts as not set and gives 999.
                    if(value!=null) {
                        return parseReplayGain(value);
                    }
                }
            }
            return 999;
        }
    }

    /**
     * Looks for the iTunes-style atom first and then the com.solvato one that setReplayGain
     * creates, returning null when neither exists.
     */
    private Mp4TagReverseDnsField getReplayGainField() {
         TagField field = tag.getFirstField("----:com.apple.iTunes:replaygain_track_gain");
            if (field == null) {
                 field = tag.getFirstField("----:com.solvato:replaygain_track_gain");
            }
            if (field != null) {
                 return (Mp4TagReverseDnsField) field;
            }
            return null;
    }

    /**
     * Trims, then cuts at the first space to drop a unit: " -6.5 dB" becomes "-6.5" and returns
     * -6.5. Null, or text that is not a number such as "n/a", gives the 999 value.
     */
    private static double parseReplayGain(String replayGainValue) {
          if(replayGainValue == null) {
              return 999;
          }
          replayGainValue = replayGainValue.trim();
          // remove db unit
          int pos = replayGainValue.indexOf(" ");
          if (pos > 0) {
              replayGainValue = replayGainValue.substring(0, pos);
          }
          try {
                return Double.valueOf(replayGainValue);
          } catch (NumberFormatException ex) {
                // ignore
                return 999;
          }
    }

    @Override
    public final void setReplayGain(double value) {
        if (isMp3) {
            if (id3v2Tag != null) {
                AbstractID3v2Frame f = (AbstractID3v2Frame) id3v2Tag.createFrame("TXXX");
                FrameBodyTXXX body = new FrameBodyTXXX();
                body.setDescription("replaygain_track_gain");
                // The text carries a " dB" suffix, e.g. -6.5 becomes "-6.5 dB", which
                // parseReplayGain strips again on read.
                body.setText(String.valueOf(value) + " dB");
                if(value==999) {
                    body.setText("");
                } else {
                    f.setBody(body);
                }
                id3v2Tag.setFrame(f);
            } else {
                log.warning("Failed setting replaygain value in id3 tag because there is no v2Tag available...");
            }
        } else if(isMp4) {
            // MP4 stores the plain number without a unit. An existing atom under either name is
            // updated in place. Otherwise a new com.solvato atom is created, which
            // getReplayGainField finds on the next read.
            String content = String.valueOf(value);
            Mp4TagReverseDnsField field = getReplayGainField();
            if(field==null) {
                field = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, content);
                field.setIssuer("com.solvato");
                field.setDescriptor("replaygain_track_gain");
            }
            field.setContent(content);
            try {
                tag.setField(field);
            } catch (FieldDataInvalidException e) {
                log.log(Level.WARNING, "", e);
            }
        } else if(isAsf) {
            if(tag instanceof AsfTag) {
                AsfTag asfTag = (AsfTag) tag;
                // For ASF, 999 means "not set", so the field is deleted instead of written. Other
                // values get a " dB" suffix.
                if(value!=999) {
                    String replaygain = String.valueOf(value) + " dB";
                    asfTag.setField(new AsfTagTextField("replaygain_track_gain", replaygain));
                } else {
                   asfTag.deleteField("replaygain_track_gain");
                }
            } else {
                log.warning("Tag is not AsfTag! tag="+tag);
            }
        }
        else {
            // Vorbis tags and files that had no tag end here, since none of the flags checked
            // above is set for them.
            log.info("not yet implemented for media type " + FileUtils2.getExtension(new File(this.filePath)));
        }
    }

    @Override
    public final int getBitrate() {
        // The header's bit rate number is narrowed to int.
        return (int) audioFile.getAudioHeader().getBitRateAsNumber();
    }

    @Override
    public final void setTrackNumber(int number) {
        // -1 is the "no track number" value that getTrackNumber returns, so it deletes the field
        // rather than writing "-1".
        if (number != -1) {
            setTagField(tag, FieldKey.TRACK, String.valueOf(number));
        } else {
            tag.deleteField(FieldKey.TRACK);
        }
    }

    @Override
    public final void setTrackTotal(int number) {
        // Same -1 convention as setTrackNumber. An UnsupportedOperationException from the tag
        // leaves it unchanged.
        String s = String.valueOf(number);
        try {
            if (number == -1) {
                tag.deleteField(FieldKey.TRACK_TOTAL);
            } else {
                setTagField(tag, FieldKey.TRACK_TOTAL, s);
            }
        } catch (UnsupportedOperationException ex) {
            // any tag fields are not supported.
        }
    }

    /**
     * Parses a track string such as "1/2" into track number and track total.
     * Parts that are missing are set to -1.
     * @param trackFmt
     */
    public final void parseTrackNumbers(String trackFmt) {
        String trackNumber = null, trackTotal = null;

        // Null or empty input leaves both values at -1, so both fields are deleted.
        if (trackFmt != null && trackFmt.length() > 0) {
            // parse track
            Matcher m = trackFormat.matcher(trackFmt);
            // A string that does not match, e.g. "abc", is logged and both fields are then
            // deleted.
            if (!m.matches()) {
                Logger.getLogger(getClass().getName()).info("trackFormat wrong: " + trackFmt);
            } else {
                trackNumber = m.group(1);
                trackTotal = m.group(2);

            }
        }
        int number = -1,
                total = -1;
        // An empty second group, as for "7", leaves total at -1 and removes the track total field.
        // Digits too long for an int also give -1.
        if (trackNumber != null && trackNumber.length() > 0) {
            try {
                number = Integer.parseInt(trackNumber);
            } catch (NumberFormatException ex) {
                // ignored
            }
        }
        if (trackTotal != null && trackTotal.length() > 0) {
            try {
                total = Integer.parseInt(trackTotal);
            } catch (NumberFormatException ex) {
                // ignored
            }
        }

        setTrackNumber(number);
        setTrackTotal(total);
    }

    @Override
    public final void setRating(int rating) {
        // Stars 0 to 5 are mapped to POPM bytes, e.g. 3 becomes 128. Any other number is used
        // unchanged as the raw value.
        Integer popmRating = (Integer) ratingToPopm.get(rating);
        if(popmRating==null) {
            popmRating = rating;
        }

        if (isMp3) {
            // MP3 reuses the existing POPM frame and its body when present. Otherwise a frame with
            // a new POPM body is created, with a fixed owner string and play counter 0, before the
            // rating byte is set.
            AbstractID3v2Frame f = getPopmFrame();
            AbstractID3v2Frame frame = f;
            FrameBodyPOPM body = null;
            if (f != null) {
                if (f.getBody() instanceof FrameBodyPOPM) {
                    body = (FrameBodyPOPM) f.getBody();
                }
            } else {
                 frame = (AbstractID3v2Frame) id3v2Tag.createFrame("POPM");
            }

            if (body == null) {
                body = new FrameBodyPOPM("Windows Media Player 9 Series", popmRating, 0);
                frame.setBody(body);
            }

            body.setRating(popmRating);
            id3v2Tag.setFrame(frame);
        } else  if (isVorbis) {
             // not implemented yet
        } else if(isMp4) {
            // MP4 stores the POPM byte as text in the RATING WMP atom. When absent, the atom is
            // created under the com.apple.iTunes issuer, which is where getWmpRatingField looks on
            // later reads.
            String content = String.valueOf(popmRating);
            Mp4TagReverseDnsField field = getWmpRatingField();
            if (field == null) {
                field = new Mp4TagReverseDnsField(Mp4FieldKey.CUSTOM_1, content);
                field.setIssuer("com.apple.iTunes");
                field.setDescriptor("RATING WMP");
            }
            field.setContent(content);
            try {
                tag.setField(field);
            } catch (FieldDataInvalidException e) {
                log.log(Level.WARNING, "", e);
            }
        } else if(tag instanceof AsfTag) {
            // ASF gets the original star number, not the POPM byte.
            AsfTag asfTag = (AsfTag) tag;
            asfTag.setRating(String.valueOf(rating));
        }
    }

    @Override
    public final Integer getRating() {
        // MP4 reads its atom; otherwise a POPM frame takes precedence over an ASF rating. A POPM
        // byte outside the six mapped values, e.g. 100, yields NO_RATING, whereas the MP4 path
        // returns an unmapped number unchanged.
        if(isMp4) {
            return getMp4Rating();
        } else {
            AbstractID3v2Frame f = getPopmFrame();
            if (f != null && f.getBody() instanceof FrameBodyPOPM) {
                FrameBodyPOPM body = (FrameBodyPOPM) f.getBody();
                Integer rating = (int) body.getRating();
                rating = (Integer)popmToRating.get(rating);
                if(rating!=null) {
                    return rating;
                }
            } else if(tag instanceof AsfTag) {
               return getAsfRating();
            }
        }
        return TrackInfo.NO_RATING;
    }
    /**
     * A missing or non-numeric ASF rating ends in the catch and gives NO_RATING.
     */
    private int getAsfRating() {
        if(tag instanceof AsfTag) {
            AsfTag asfTag = (AsfTag)tag;
            String rating = asfTag.getFirstRating();
            try {
                return Integer.valueOf(rating);
            } catch (Exception e) {
                // ignore
            }
        }
        return TrackInfo.NO_RATING;
    }

    /**
     * Writes all pending tag changes to disk. Any failure, such as a locked file, is logged and
     * reported as false instead of thrown.
     */
    @Override
    public final boolean save() {
        try {
            audioFile.commit();
            return true;
        } catch (Exception e)
        {
            log.info("Failed writing id3 tag of File " + filePath + ". File maybe locked. ");
        }
        return false;
    }

    /**
     * Returns the first embedded artwork as an image, or null when there is none or reading it
     * throws IOException.
     */
    public final Image getCoverImage() {
        Artwork artwork = tag.getFirstArtwork();
        if (artwork != null) {
            try {
                return (Image) artwork.getImage();
            } catch (IOException ex) {
                log.log(Level.WARNING, "", ex);
            }
        }
        return null;
    }

    /**
     * The stored POPM byte is mapped back to stars, e.g. "196" gives 4. Unmapped numbers are
     * returned unchanged, and unparsable text gives NO_RATING.
     */
    private Integer getMp4Rating() {
        Mp4TagReverseDnsField field = getWmpRatingField();
        if(field!=null) {
            String content = field.getContent();
            if (content != null) {
                try {
                    Integer rating = Integer.valueOf(content);
                    Integer mapped = (Integer) popmToRating.get(rating);
                    return (mapped != null) ? mapped : rating;
                } catch (NumberFormatException ex) {
                    // ignore
                }
            }
        }
       return TrackInfo.NO_RATING;
    }

    /**
     * Checks for the field with getFirstField before reading its text, so a missing field gives
     * null. Keys the tag type does not support also give null, and other failures are logged and
     * give null.
     */
    private String getTagValue(Tag tag, FieldKey fieldKey) {
        TagField tagValue = null;
        try {
            tagValue = tag.getFirstField(fieldKey);
        } catch (UnsupportedOperationException ex) {
        } catch (Exception ex) {
            log.log(Level.WARNING, "", ex);
        }
        if (tagValue != null) {
            return tag.getFirst(fieldKey);
        }
        return null;
    }

    /**
     * Returns the POPM field only when it is an ID3v2 frame; otherwise the result is null.
     */
    private AbstractID3v2Frame getPopmFrame() {
        TagField field = tag.getFirstField("POPM");
        if (field != null) {
        	if(field instanceof AbstractID3v2Frame) {
                return (AbstractID3v2Frame) field;
            }
        }
        return null;
    }

    private Mp4TagReverseDnsField getWmpRatingField() {
        TagField field = tag.getFirstField("----:com.apple.iTunes:RATING WMP");
        if (field != null) {
            return (Mp4TagReverseDnsField) field;
        }
        return null;
    }
}
