/*
 * Models a picture placed in a chart drawing: it reads a cdr:pic element from an XML stream, holds
 * its parts in memory, lets callers edit them and writes them back out as XML text. The image data
 * and its effects live in a Blip inside the blipFill part. Image loading, saving and every effect
 * setter forward to that Blip. Identity, locking and resize settings forward to the nvPicPr part.
 * Parsing replaces the default parts with parsed ones, and toString emits only the parts that are
 * not empty, so a picture with no settings writes just its open and close tags.
 */
package com.syterel.office.charts.drawing;

import com.syterel.office.IPicture;
import com.syterel.office.InternalXMLStreamReader;
import com.syterel.office.Util;
import com.syterel.office.charts.ChartsEnumUtil;
import com.syterel.office.drawing.AlphaBiLevelEffect;
import com.syterel.office.drawing.AlphaInverseEffect;
import com.syterel.office.drawing.AlphaModulateEffect;
import com.syterel.office.drawing.AlphaModulateFixedEffect;
import com.syterel.office.drawing.AlphaReplaceEffect;
import com.syterel.office.drawing.BiLevelEffect;
import com.syterel.office.drawing.Blip;
import com.syterel.office.drawing.BlipCompressionType;
import com.syterel.office.drawing.BlurEffect;
import com.syterel.office.drawing.ColorChangeEffect;
import com.syterel.office.drawing.DuotoneEffect;
import com.syterel.office.drawing.FillOverlayEffect;
import com.syterel.office.drawing.LuminanceEffect;
import com.syterel.office.drawing.PictureLocking;
import com.syterel.office.drawing.SolidColorReplacement;
import com.syterel.office.drawing.SourceRectangle;
import com.syterel.office.drawing.Stretch;
import com.syterel.office.drawing.Tile;
import com.syterel.office.drawing.TintEffect;
import com.syterel.xml.stream.XMLStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Picture implements IPicture, IAnchorElement, IGroupElement {
    /**
     * Starts as a fresh instance so the file, stream and buffer constructors have a fill to attach
     * their Blip to. A parsed blipFill element replaces it as a whole, and every image and effect
     * accessor below then works on the replacement.
     */
    private BlipFillProperties blipFill = new BlipFillProperties();
    /**
     * Never set to null by the shown code, and clone and toString use it without a null check. The
     * ID, name, description, hidden, locking and resize accessors all route through it.
     */
    private NonVisualPictureShapeProperties nonVisualProperties = new NonVisualPictureShapeProperties();
    /**
     * Not null unless replaced by a parsed spPr element. There is no setter, so callers change it
     * through the object returned by getShapeProperties.
     */
    private ShapeProperties shapeProperties = new ShapeProperties();
    /**
     * Null until a style element is parsed or setStyle is called. Null means toString writes no
     * style element.
     */
    private ShapeStyle style;

    /**
     * Defaults to false, which matches a missing or empty fPublished attribute when parsing.
     */
    private boolean publish;
    /**
     * Null means no macro attribute is written.
     */
    private String macro;

    public Picture() {
    }

    /**
     * The reader must sit on the cdr:pic start element, because parseElement reads the macro and
     * fPublished attributes from the current event before it moves. On return the reader sits on
     * the matching end tag.
     */
    Picture(InternalXMLStreamReader reader) throws XMLStreamException {
        parseElement(reader);
    }

    /**
     * Creates a new Picture object
     *
     * @param fileName name of file
     */
    public Picture(String fileName) throws IOException {
        // Builds a Blip from the named file and puts it into the default fill. Any IOException
        // from reading the file reaches the caller, and no Picture is created.
        blipFill.setBlip(new Blip(fileName));
    }

    /**
     * Creates a new Picture object
     *
     * @param fileName name of file
     * @param stream   data stream to read image from
     */
    public Picture(String fileName, InputStream stream) throws IOException {
        blipFill.setBlip(new Blip(fileName, stream));
    }

    /**
     * Creates a new Picture object
     *
     * @param fileName name of file
     * @param buffer   the image buffer
     */
    public Picture(String fileName, byte[] buffer) {
        blipFill.setBlip(new Blip(fileName, buffer));
    }

    @Override
    public InputStream getInputStream() {
        // Reads from whichever Blip the fill holds at the time of the call, so after parsing this
        // is the image from the parsed blipFill.
        return blipFill.getBlip().getInputStream();
    }

    /**
     * Loads image from a file
     *
     * @param fileName name of file
     */
    public void load(String fileName) throws IOException {
        // Loads into the existing Blip rather than making a new one, so the load goes to whichever
        // Blip the current fill holds.
        blipFill.getBlip().load(fileName);
    }

    /**
     * Loads image from stream
     *
     * @param fileName name of file
     * @param stream   data stream to read image from
     */
    public void load(String fileName, InputStream stream) throws IOException {
        blipFill.getBlip().load(fileName, stream);
    }

    /**
     * Loads image from byte array
     *
     * @param fileName name of file
     * @param buffer   the image buffer
     */
    public void load(String fileName, byte[] buffer) {
        blipFill.getBlip().load(fileName, buffer);
    }

    /**
     * Saves image to a file in system
     *
     * @param fileName name of file
     */
    @Override
    public void save(String fileName) throws IOException {
        blipFill.getBlip().save(fileName);
    }

    /**
     * Saves image to a file in system
     *
     * @param fileName  name of file
     * @param overwrite whether existing image will be overwritten
     */
    @Override
    public void save(String fileName, boolean overwrite) throws IOException {
        blipFill.getBlip().save(fileName, overwrite);
    }

    /**
     * Saves image to a stream
     *
     * @param stream data stream to save data to
     */
    @Override
    public void save(OutputStream stream) throws IOException {
        blipFill.getBlip().save(stream);
    }

    /**
     * Reads the attributes first, then walks events until the closing cdr:pic. Known children are
     * handed to their own constructors, which are given the shared reader. A later child of the
     * same name replaces an earlier one.
     */
    private void parseElement(InternalXMLStreamReader reader) throws XMLStreamException {
        // Comes back null when the attribute is absent, which leaves macro null, and toString then
        // omits it.
        macro = reader.get().getAttributeValue(null, "macro");

        String publishText = reader.get().getAttributeValue(null, "fPublished");

        // A missing or empty attribute leaves publish at its false default instead of passing an
        // empty string to the parser.
        if (publishText != null && publishText.length() > 0) {
            publish = ChartsEnumUtil.parseBoolean(publishText);
        }

        // Each pass looks at the current event: it dispatches it if it is a known child, stops if
        // it is the closing pic tag, and otherwise advances one event.
        while (true) {
            if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("blipFill") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                // Drops the default fill, so any Blip set before parsing would be lost. Only the
                // stream constructor calls this, on a new object.
                blipFill = new BlipFillProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("nvPicPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                nonVisualProperties = new NonVisualPictureShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("spPr") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                shapeProperties = new ShapeProperties(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("style") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing")) {
                style = new ShapeStyle(reader);
            } else if (reader.get().isStartElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main")) {
                // The extension list uses the main DrawingML namespace, not the chart drawing one.
                // It is skipped event by event until its own end tag, so its contents are never
                // matched as picture children.
                while (!(reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("extLst") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
                    reader.get().next();
                }
            }

            // Checked after the dispatch so that the loop stops on the closing tag without
            // consuming it. The caller then sees the reader on </cdr:pic>.
            if ((reader.get().isEndElement() && reader.get().getLocalName() != null && reader.get().getNamespaceURI() != null && reader.get().getLocalName().equals("pic") && reader.get().getNamespaceURI().equals("http://schemas.openxmlformats.org/drawingml/2006/chartDrawing"))) {
                break;
            }

            reader.get().next();
        }
    }

    @Override
    public Picture clone() {
        // Starts from the no-argument constructor and then overwrites every field, so the copy
        // keeps none of the default parts.
        Picture picture = new Picture();

        // Only blipFill and style get null checks. The nvPicPr and shape properties are copied
        // directly, relying on them never being null.
        if (blipFill != null) {
            picture.blipFill = blipFill.copy();
        }

        picture.nonVisualProperties = nonVisualProperties.copy();
        picture.shapeProperties = shapeProperties.clone();

        if (style != null) {
            picture.style = style.clone();
        }

        // Strings are immutable, so sharing the macro text between copies is enough.
        picture.macro = macro;
        picture.publish = publish;

        return picture;
    }

    @Override
    public String toString() {
        // Collects the attributes before the open tag is written. Macro text is escaped through
        // Util before it is placed in quotes.
        String str = "";

        if (macro != null) {
            str = str + " macro=\"" + Util.encodeEscapeCharacters(macro) + "\"";
        }

        // Only true is written, as "1". False is left out, and parsing a missing attribute gives
        // false again, so a round trip keeps the value.
        if (publish) {
            str = str + " fPublished=\"1\"";
        }

        // The cdr prefix is not declared here. RelativeSizeAnchor.toString declares it on the
        // enclosing relSizeAnchor element.
        String s = "<cdr:pic" + str + ">";

        String nvPicPrText = nonVisualProperties.toString();
        // Leaves out an empty nvPicPr by comparing with its exact empty text. If that part ever
        // writes its empty form differently, empty nvPicPr elements will start to appear.
        if (!nvPicPrText.equals("<cdr:nvPicPr></cdr:nvPicPr>")) {
            s = s + nvPicPrText;
        }

        // The same exact-text test leaves out an empty blipFill, for example one that holds no
        // Blip and no settings.
        String blipFillText = blipFill.toString();
        if (!blipFillText.equals("<cdr:blipFill></cdr:blipFill>")) {
            s = s + blipFillText;
        }

        String spPrText = shapeProperties.toString();

        // ShapeProperties decides from the text whether spPr has any content, and an empty one is
        // left out.
        if (ShapeProperties.isEmpty(spPrText) == false) {
            s = s + spPrText;
        }

        if (style != null) {
            s = s + style.toString();
        }

        // Children are always written in the order nvPicPr, blipFill, spPr, style. For example,
        // with a null macro, publish true and every part empty, the result is <cdr:pic
        // fPublished="1"></cdr:pic>.
        return s + "</cdr:pic>";
    }

    /**
     * This and the following effect accessors read or write the Blip in the current fill. They
     * keep no effect state of their own, so effects move with the fill when a parsed blipFill
     * replaces it.
     */
    public AlphaBiLevelEffect getAlphaBiLevelEffect() {
        return blipFill.getBlip().getAlphaBiLevelEffect();
    }

    public void setAlphaBiLevelEffect(AlphaBiLevelEffect alphaBiLevelEffect) {
        blipFill.getBlip().setAlphaBiLevelEffect(alphaBiLevelEffect);
    }

    public boolean isAlphaCeilingEffect() {
        return blipFill.getBlip().isAlphaCeilingEffect();
    }

    public void setAlphaCeilingEffect(boolean alphaCeilingEffect) {
        blipFill.getBlip().setAlphaCeilingEffect(alphaCeilingEffect);
    }

    public boolean isAlphaFloorEffect() {
        return blipFill.getBlip().isAlphaFloorEffect();
    }

    public void setAlphaFloorEffect(boolean alphaFloorEffect) {
        blipFill.getBlip().setAlphaFloorEffect(alphaFloorEffect);
    }

    public AlphaInverseEffect getAlphaInverseEffect() {
        return blipFill.getBlip().getAlphaInverseEffect();
    }

    public void setAlphaInverseEffect(AlphaInverseEffect alphaInverseEffect) {
        blipFill.getBlip().setAlphaInverseEffect(alphaInverseEffect);
    }

    public AlphaModulateEffect getAlphaModulateEffect() {
        return blipFill.getBlip().getAlphaModulateEffect();
    }

    public void setAlphaModulateEffect(AlphaModulateEffect alphaModulateEffect) {
        blipFill.getBlip().setAlphaModulateEffect(alphaModulateEffect);
    }

    public AlphaModulateFixedEffect getAlphaModulateFixedEffect() {
        return blipFill.getBlip().getAlphaModulateFixedEffect();
    }

    public void setAlphaModulateFixedEffect(AlphaModulateFixedEffect alphaModulateFixedEffect) {
        blipFill.getBlip().setAlphaModulateFixedEffect(alphaModulateFixedEffect);
    }

    public AlphaReplaceEffect getAlphaReplaceEffect() {
        return blipFill.getBlip().getAlphaReplaceEffect();
    }

    public void setAlphaReplaceEffect(AlphaReplaceEffect alphaReplaceEffect) {
        blipFill.getBlip().setAlphaReplaceEffect(alphaReplaceEffect);
    }

    public BiLevelEffect getBiLevelEffect() {
        return blipFill.getBlip().getBiLevelEffect();
    }

    public void setBiLevelEffect(BiLevelEffect biLevelEffect) {
        blipFill.getBlip().setBiLevelEffect(biLevelEffect);
    }

    public BlurEffect getBlurEffect() {
        return blipFill.getBlip().getBlurEffect();
    }

    public void setBlurEffect(BlurEffect blurEffect) {
        blipFill.getBlip().setBlurEffect(blurEffect);
    }

    public ColorChangeEffect getColorChangeEffect() {
        return blipFill.getBlip().getColorChangeEffect();
    }

    public void setColorChangeEffect(ColorChangeEffect colorChangeEffect) {
        blipFill.getBlip().setColorChangeEffect(colorChangeEffect);
    }

    public SolidColorReplacement getSolidColorReplacement() {
        return blipFill.getBlip().getSolidColorReplacement();
    }

    public void setSolidColorReplacement(SolidColorReplacement solidColorReplacement) {
        blipFill.getBlip().setSolidColorReplacement(solidColorReplacement);
    }

    public DuotoneEffect getDuotoneEffect() {
        return blipFill.getBlip().getDuotoneEffect();
    }

    public void setDuotoneEffect(DuotoneEffect duotoneEffect) {
        blipFill.getBlip().setDuotoneEffect(duotoneEffect);
    }

    public FillOverlayEffect getFillOverlayEffect() {
        return blipFill.getBlip().getFillOverlayEffect();
    }

    public void setFillOverlayEffect(FillOverlayEffect fillOverlayEffect) {
        blipFill.getBlip().setFillOverlayEffect(fillOverlayEffect);
    }

    public boolean isGrayScaleEffect() {
        return blipFill.getBlip().isGrayScaleEffect();
    }

    public void setGrayScaleEffect(boolean grayScaleEffect) {
        blipFill.getBlip().setGrayScaleEffect(grayScaleEffect);
    }

    public LuminanceEffect getLuminanceEffect() {
        return blipFill.getBlip().getLuminanceEffect();
    }

    public void setLuminanceEffect(LuminanceEffect luminanceEffect) {
        blipFill.getBlip().setLuminanceEffect(luminanceEffect);
    }

    public TintEffect getTintEffect() {
        return blipFill.getBlip().getTintEffect();
    }

    public void setTintEffect(TintEffect tintEffect) {
        blipFill.getBlip().setTintEffect(tintEffect);
    }

    /**
     * Compression state is also stored on the Blip, next to the image bytes it describes.
     */
    public BlipCompressionType getCompressionState() {
        return blipFill.getBlip().getCompressionState();
    }

    public void setCompressionState(BlipCompressionType compressionState) {
        blipFill.getBlip().setCompressionState(compressionState);
    }

    /**
     * Reports the name held by the current Blip, which may be a parsed one rather than the one
     * passed to a constructor.
     */
    @Override
    public String getFileName() {
        return blipFill.getBlip().getFileName();
    }

    public void setFileName(String fileName) {
        blipFill.getBlip().setFileName(fileName);
    }

    /**
     * Returns what the Blip returns. Whether that is a copy of the bytes is up to Blip.
     */
    @Override
    public byte[] getBuffer() {
        return blipFill.getBlip().getBuffer();
    }

    @Override
    public void setBuffer(byte[] buffer) {
        blipFill.getBlip().setBuffer(buffer);
    }

    /**
     * Source rectangle, stretch and tile belong to the fill itself rather than to the Blip.
     */
    public SourceRectangle getSourceRectangle() {
        return blipFill.getSourceRectangle();
    }

    public void setSourceRectangle(SourceRectangle sourceRectangle) {
        blipFill.setSourceRectangle(sourceRectangle);
    }

    public Stretch getStretch() {
        return blipFill.getStretch();
    }

    public void setStretch(Stretch stretch) {
        blipFill.setStretch(stretch);
    }

    public Tile getTile() {
        return blipFill.getTile();
    }

    public void setTile(Tile tile) {
        blipFill.setTile(tile);
    }

    /**
     * Reflects the parsed fPublished value, or false if none was present.
     */
    public boolean isPublish() {
        return publish;
    }

    /**
     * Sets whether this picture is written with the fPublished attribute
     *
     * @param publish true if this picture is published, otherwise false
     */
    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getMacro() {
        return macro;
    }

    public void setMacro(String macro) {
        this.macro = macro;
    }

    public ShapeStyle getStyle() {
        return style;
    }

    public void setStyle(ShapeStyle style) {
        this.style = style;
    }

    /**
     * Returns the live object, which is the only way to change the shape properties. Edits show up
     * in later toString output.
     */
    public ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    /**
     * Resize and locking settings sit in the picture-specific part of nvPicPr.
     */
    public boolean isPreferRelativeResize() {
        return nonVisualProperties.getNonVisualPictureProperties().isPreferRelativeResize();
    }

    public void setPreferRelativeResize(boolean preferRelativeResize) {
        nonVisualProperties.getNonVisualPictureProperties().setPreferRelativeResize(preferRelativeResize);
    }

    public PictureLocking getLocking() {
        return nonVisualProperties.getNonVisualPictureProperties().getPictureLocking();
    }

    public void setLocking(PictureLocking pictureLocking) {
        nonVisualProperties.getNonVisualPictureProperties().setPictureLocking(pictureLocking);
    }

    /**
     * ID, name, description and hidden sit in the general non-visual part of nvPicPr. Changes to
     * them feed the nvPicPr text that toString writes.
     */
    public String getID() {
        return nonVisualProperties.getNonVisualProperties().getID();
    }

    public void setID(String id) {
        nonVisualProperties.getNonVisualProperties().setID(id);
    }

    public String getName() {
        return nonVisualProperties.getNonVisualProperties().getName();
    }

    public void setName(String name) {
        nonVisualProperties.getNonVisualProperties().setName(name);
    }

    public String getDescription() {
        return nonVisualProperties.getNonVisualProperties().getDescription();
    }

    public void setDescription(String description) {
        nonVisualProperties.getNonVisualProperties().setDescription(description);
    }

    public boolean isHidden() {
        return nonVisualProperties.getNonVisualProperties().isHidden();
    }

    public void setHidden(boolean hidden) {
        nonVisualProperties.getNonVisualProperties().setHidden(hidden);
    }
}
