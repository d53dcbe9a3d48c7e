<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns the XML of Character.toXML into XSL-FO for FOP: one page sequence per character. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:fo="http://www.w3.org/1999/XSL/Format">

  <xsl:template match="/charlist">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-height="29.7cm" page-width="21cm"
                               margin-top="2cm" margin-bottom="2cm" margin-left="2cm" margin-right="2cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <xsl:apply-templates select="character"/>
    </fo:root>
  </xsl:template>

  <xsl:template match="character">
    <fo:page-sequence master-reference="page">
      <fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="11pt">
        <xsl:call-template name="heading"><xsl:with-param name="text">Description</xsl:with-param></xsl:call-template>
        <xsl:for-each select="*[not(self::attributes or self::actions or self::modifiers or self::challenges)]">
          <fo:block><xsl:value-of select="name()"/>: <xsl:value-of select="."/></fo:block>
        </xsl:for-each>

        <xsl:call-template name="heading"><xsl:with-param name="text">Attributes</xsl:with-param></xsl:call-template>
        <xsl:for-each select="attributes/*">
          <fo:block><xsl:value-of select="name()"/>: <xsl:value-of select="."/></fo:block>
        </xsl:for-each>

        <xsl:call-template name="heading"><xsl:with-param name="text">Actions</xsl:with-param></xsl:call-template>
        <xsl:for-each select="actions/action">
          <fo:block><xsl:value-of select="@name"/>: <xsl:value-of select="@an"/></fo:block>
          <xsl:for-each select="bonus">
            <fo:block start-indent="1cm">Bonus: <xsl:value-of select="."/></fo:block>
          </xsl:for-each>
          <xsl:for-each select="specials/spec">
            <fo:block start-indent="1cm">- <xsl:value-of select="."/></fo:block>
          </xsl:for-each>
        </xsl:for-each>

        <xsl:call-template name="heading"><xsl:with-param name="text">Modifiers</xsl:with-param></xsl:call-template>
        <xsl:for-each select="modifiers/mod">
          <fo:block><xsl:value-of select="."/></fo:block>
        </xsl:for-each>

        <xsl:call-template name="heading"><xsl:with-param name="text">Challenges</xsl:with-param></xsl:call-template>
        <xsl:for-each select="challenges/cha">
          <fo:block><xsl:value-of select="."/></fo:block>
        </xsl:for-each>
      </fo:flow>
    </fo:page-sequence>
  </xsl:template>

  <xsl:template name="heading">
    <xsl:param name="text"/>
    <fo:block font-size="14pt" font-weight="bold" space-before="12pt" space-after="4pt">
      <xsl:value-of select="$text"/>
    </fo:block>
  </xsl:template>

</xsl:stylesheet>
